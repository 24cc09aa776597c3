package app.di2;

/**
 * A no-argument callback that does nothing and returns the unit value.
 */
public final class EmptyDefinition extends cm.j_2 implements bm.a_2 {
    public static final EmptyDefinition INSTANCE = new EmptyDefinition();

    public EmptyDefinition() {
        super(0);
    }

    @Override
    public Object b() {
        return pl.n_2.a;
    }
}
