package builder;

import app.schema.index.IndexOption;

import types.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The schema builder that app.schema.index's functions are applied to: each table builder keeps, in
 * call order, the columns indexed on it and the constraints set on it, each with its options, and
 * the types of the columns added to it.
 */
public final class ReactionState {

    public static final class Entry {
        public final String name;
        public final List<IndexOption> options;

        Entry(String name, IndexOption[] options) {
            this.name = name;
            this.options = Arrays.asList(options.clone());
        }
    }

    public static final class TableBuilder {
        public final List<Entry> indexes = new ArrayList<>();
        public final List<Entry> constraints = new ArrayList<>();
        public final List<ValueType> columns = new ArrayList<>();

        public void index(String name, IndexOption... options) {
            indexes.add(new Entry(name, options));
        }

        public void constraint(String name, IndexOption... options) {
            constraints.add(new Entry(name, options));
        }

        public void column(ValueType type) {
            columns.add(type);
        }
    }
}
