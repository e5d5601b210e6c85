/*
 * A Function0 whose job is picked by kind. With kind 0 it reads source as a ChannelManager2 and
 * builds a new ChallengeTarget whose observable instance fields wrap the current values in
 * OptionProperty objects; it then runs ExcludedAnnotationsOptions on that copy, locks it and
 * returns a new ChannelManager2 around it. Any other kind reads source as a ResolverHolder.Impl
 * and returns its contributed items for all kinds and all names. Throwables from either path leave
 * invoke without being wrapped.
 */
package app.render.options;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import lookup.LookupSource;
import properties.ObservableValue;
import resolve.ResolverHolder;
import scopes.AllNamesFilter;
import scopes.KindFilter;
import scopes.ScopeDefaults;

public final class ReflectiveOptionsCopier implements Function0 {
    /**
     * Selects the branch in invoke: 0 copies renderer options, and any other value lists
     * contributed items.
     */
    public final int kind;
    /**
     * Cast to ChannelManager2 when kind is 0 and to ResolverHolder.Impl otherwise; a mismatched
     * pairing throws ClassCastException.
     */
    public final Object source;

    public ReflectiveOptionsCopier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        try {
            Object target = this.source;
            switch (this.kind) {
                case 0:
                    {
                        ExcludedAnnotationsOptions configure = ExcludedAnnotationsOptions.instance;
                        ChannelManager2 renderer = (ChannelManager2) target;
                        ChallengeTarget options = renderer.options;
                        ChallengeTarget copy = new ChallengeTarget();
                        // Copies every observable instance field into a fresh options object.
                        for (Field field : ChallengeTarget.class.getDeclaredFields()) {
                            // Static fields are skipped, so only per-instance option state moves
                            // into the copy.
                            if ((field.getModifiers() & Modifier.STATIC) == 0) {
                                // setAccessible lets private fields be read from the original and
                                // written into the copy.
                                field.setAccessible(true);
                                Object fieldValue = field.get(options);
                                ObservableValue property;
                                if (fieldValue instanceof ObservableValue) {
                                    property = (ObservableValue) fieldValue;
                                } else {
                                    property = null;
                                }
                                // Fields that do not hold an ObservableValue, null included, keep
                                // whatever the new ChallengeTarget's constructor gave them.
                                if (property == null) {
                                    continue;
                                }
                                String name = field.getName();
                                StringsKt.startsWith(name, "is", false);
                                KClass kClass = Reflection.getOrCreateKotlinClass(ChallengeTarget.class);
                                field.getName();
                                String name2 = field.getName();
                                if (name2.length() > 0) {
                                    char firstUpper = Character.toUpperCase(name2.charAt(0));
                                    String rest = name2.substring(1);
                                    new StringBuilder().append(firstUpper).append(rest);
                                }
                                ((ClassBasedDeclarationContainer) kClass).getJClass();
                                Object value = property.value;
                                // The copy gets a new OptionProperty bound to copy around the
                                // value read from the original. The original's ObservableValue
                                // object is never placed in the copy.
                                field.set(copy, new OptionProperty(value, copy));
                            }
                        }
                        // The configurator runs on the copy before locked is set to true; the
                        // source renderer's options object is never passed to it.
                        configure.invoke(copy);
                        copy.locked = true;
                        // The returned renderer wraps the configured copy, and the source renderer
                        // keeps its own options.
                        return new ChannelManager2(copy);
                    }
                default:
                    {
                        // KindFilter.ALL together with the all-names filter asks the resolver for
                        // every contributed item.
                        KindFilter kindFilter = KindFilter.ALL;
                        ScopeDefaults.INSTANCE.getClass();
                        AllNamesFilter nameFilter = AllNamesFilter.instance;
                        LookupSource lookupSource = LookupSource.FROM_BUILTINS;
                        return ((ResolverHolder.Impl) target).getContributedItems(kindFilter, nameFilter);
                    }
            }
        } catch (Throwable thrown) {
            // The generic rethrow lets checked exceptions such as IllegalAccessException leave
            // invoke, which declares none, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
