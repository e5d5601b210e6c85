/*
 * Holds one object in dist, and the constructor decides its kind: a BookingRepository, an
 * ArrayList with a starting capacity, or a provider built from a chain of factories. Only the int
 * constructor gives add2 and addSpread a list to fill; after either other constructor, their cast
 * throws ClassCastException.
 */
package app.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import app.di.modules.ContextModule;
import app.inject.ProviderFactory;
import app.booking4.BookingRepository;

public final class ArrayListBuilder {
    public final Object dist;

    public ArrayListBuilder(BookingRepository bookingRepository) {
        this.dist = bookingRepository;
    }

    public ArrayListBuilder(int i) {
        this.dist = new ArrayList(i);
    }

    public void add2(Object obj) {
        ((ArrayList) this.dist).add(obj);
    }

    /**
     * Checks run in the order null, array, Collection, Iterable, Iterator; Collection is tested
     * before Iterable so it is copied with one addAll instead of element by element.
     */
    public void addSpread(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            if (array.length > 0) {
                ((ArrayList) this.dist).ensureCapacity(((ArrayList) this.dist).size() + array.length);
                Collections.addAll((ArrayList) this.dist, array);
            }
            return;
        }
        if (obj instanceof Collection) {
            ((ArrayList) this.dist).addAll((Collection) obj);
            return;
        }
        if (obj instanceof Iterable) {
            Iterator iterator = ((Iterable) obj).iterator();
            while (iterator.hasNext()) {
                ((ArrayList) this.dist).add(iterator.next());
            }
        } else {
            if (!(obj instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
            }
            Iterator iterator = (Iterator) obj;
            while (iterator.hasNext()) {
                ((ArrayList) this.dist).add(iterator.next());
            }
        }
    }

    public ArrayListBuilder(Context context) {
        ContextModule contextModule = new ContextModule(context);
        ProviderFactory applicationProvider = ProviderFactory.of(ApplicationModule.INSTANCE);
        DataSourceModule dataSourceModule = new DataSourceModule(contextModule);
        // The same repositoryProvider feeds both the warm-up result factory and the token factory,
        // so both draw on one repository provider.
        ProviderFactory repositoryProvider = ProviderFactory.of(new RepositoryFactory(contextModule, applicationProvider, dataSourceModule));
        this.dist = ProviderFactory.of(new WarmUpTokenProviderFactory(repositoryProvider, ProviderFactory.of(new WarmUpResultFactory(repositoryProvider))));
    }
}
