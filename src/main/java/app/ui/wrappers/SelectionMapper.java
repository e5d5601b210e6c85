/*
 * One-argument callback whose kind picks among four mappings from a UI selection to an action or
 * result. Kind 0 turns an LpmItem into a Select action on a payment method list; kind 1 opens the
 * selected fleet through an OfferViewModel's navigator; kind 2 maps a country code to the set of
 * address field keys for the target config's mode; any other kind maps a list index to the number
 * of digit placeholders in that country's phone mask. The type the target must have depends
 * entirely on kind.
 */
package app.ui.wrappers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import address.AddressFieldConfig;
import addressfield.AddressField;
import collectionutil.CollectionUtils2;
import collectionutil.EmptyValues;
import collectionutil.EntryList;
import collectionutil.ListUtils;
import core.ChannelException;
import core.Done;
import countries.CountryItem;
import app.booking.domain.Fleet;
import forms.CountryFieldController;
import forms.PhoneNumberFormats;
import kotlin.jvm.functions.Function1;
import lpm.LpmItem;
import app.booking.offer.OfferViewModel;
import textpattern.TextPattern;

public final class SelectionMapper implements Function1 {
    public final int kind;
    public final Object target;

    public SelectionMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            LpmItem lpmItem = (LpmItem) obj;
            // Only the item's code is forwarded; the rest of the LpmItem is dropped.
            String str = lpmItem.code;
            ((PaymentMethodListState) this.target).onAction(new ListAction.Select(str));
            return Done.INSTANCE;
        } else if (i == 1) {
            OfferViewModel offerViewModel = (OfferViewModel) this.target;
            Fleet fleet = offerViewModel.selectedOfferGroup;
            // With no selected group nothing is opened, and Done is still returned.
            if (fleet != null) {
                offerViewModel.vehicleNavigator.open(fleet.id);
                return Done.INSTANCE;
            }
            return Done.INSTANCE;
        } else if (i == 2) {
            String str2 = (String) obj;
            // The mode ordinal decides the field set: 0 filters by country, 1 keeps every field, 2
            // gives an empty result, and any other ordinal throws.
            int ordinal = ((AddressFieldConfig) this.target).mode.ordinal();
            if (ordinal == 0) {
                // A null code skips every country check and falls to the default set, which drops
                // only Name.
                if (str2 != null) {
                    int hashCode = str2.hashCode();
                    // The hash test narrows the match before equals confirms it; a string that
                    // shares a hash but not the text falls through to the default set.
                    if (hashCode != 2142) {
                        // For GB or US, both PostalCode and Name are removed; with five entries
                        // that include those two, three keys remain.
                        if ((hashCode == 2267 && str2.equals("GB")) || (hashCode == 2718 && str2.equals("US"))) {
                            EntryList<AddressField> entries = AddressField.entries;
                            ArrayList arrayList = new ArrayList();
                            for (Object obj2 : entries) {
                                AddressField field = (AddressField) obj2;
                                if (field != AddressField.PostalCode && field != AddressField.Name) {
                                    arrayList.add(obj2);
                                }
                            }
                            // Keys are copied into a new list and turned into a set, so duplicate
                            // keys collapse into one.
                            ArrayList arrayList2 = new ArrayList(ListUtils.sizeOrDefault(arrayList, 10));
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                arrayList2.add(((AddressField) it.next()).key);
                            }
                            return CollectionUtils2.toSet(arrayList2);
                        }
                    } else if (str2.equals("CA")) {
                        EntryList<AddressField> entries2 = AddressField.entries;
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj3 : entries2) {
                            AddressField field2 = (AddressField) obj3;
                            if (!(field2 == AddressField.PostalCode || field2 == AddressField.Name)) {
                                arrayList3.add(obj3);
                            }
                        }
                        ArrayList arrayList4 = new ArrayList(ListUtils.sizeOrDefault(arrayList3, 10));
                        Iterator it2 = arrayList3.iterator();
                        while (it2.hasNext()) {
                            arrayList4.add(((AddressField) it2.next()).key);
                        }
                        return CollectionUtils2.toSet(arrayList4);
                    }
                }
                // Reached for null, for codes other than GB, US and CA, and for hash matches that
                // fail equals: every field except Name is kept, so PostalCode stays.
                EntryList<AddressField> entries3 = AddressField.entries;
                ArrayList arrayList5 = new ArrayList();
                for (Object obj4 : entries3) {
                    if (((AddressField) obj4) != AddressField.Name) {
                        arrayList5.add(obj4);
                    }
                }
                ArrayList arrayList6 = new ArrayList(ListUtils.sizeOrDefault(arrayList5, 10));
                Iterator it3 = arrayList5.iterator();
                while (it3.hasNext()) {
                    arrayList6.add(((AddressField) it3.next()).key);
                }
                return CollectionUtils2.toSet(arrayList6);
            } else if (ordinal == 1) {
                // Keeps every field, Name and PostalCode included, in enum order before conversion
                // to a set.
                EntryList<AddressField> entries4 = AddressField.entries;
                ArrayList arrayList7 = new ArrayList(ListUtils.sizeOrDefault(entries4, 10));
                Iterator it4 = entries4.iterator();
                while (it4.hasNext()) {
                    arrayList7.add(((AddressField) it4.next()).key);
                }
                return CollectionUtils2.toSet(arrayList7);
            } else if (ordinal == 2) {
                // Mode ordinal 2 yields the shared empty value, holding no key at all.
                return EmptyValues.INSTANCE;
            } else {
                // Any ordinal past 2 fails with ChannelException instead of returning a set.
                throw new ChannelException(0);
            }
        } else {
            // The argument is an index into the country field's item list, and the country code at
            // that index selects the phone format.
            int intValue = ((Integer) obj).intValue();
            TextPattern pattern = PhoneNumberFormats.pattern;
            String countryCode = ((CountryItem) ((CountryFieldController) this.target).config.items.get(intValue)).country.code;
            // Codes are upper-cased with Locale.ROOT so the lookup does not depend on the device
            // locale; a country missing from the map gives a null format.
            PhoneNumberFormats.Format format = (PhoneNumberFormats.Format) ((Map) PhoneNumberFormats.formatsByCountry).get(countryCode.toUpperCase(Locale.ROOT));
            String str3 = format != null ? format.mask : null;
            // No format or no mask returns null rather than zero, so callers can tell an unknown
            // country apart from a mask with no placeholders.
            if (str3 == null) {
                return null;
            }
            // number of digit placeholders in the country's format
            int i2 = 0;
            // Each '#' counts once: a mask of "### ### ####" gives 10, and a mask without '#'
            // gives 0.
            for (int i3 = 0; i3 < str3.length(); i3++) {
                if (str3.charAt(i3) == '#') {
                    i2++;
                }
            }
            return i2;
        }
    }
}
