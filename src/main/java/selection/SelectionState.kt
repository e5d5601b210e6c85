package selection

/** A selection's state: an option is one of the choices it offers, handed on once picked. */
class SelectionState {

    class Option
}
