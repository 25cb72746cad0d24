package unnamed;

/** A mutable int that a posted runnable reads, such as the row a list scrolls to. */
public final class Counter {
    public int value;
}
