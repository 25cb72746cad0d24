package unnamed;

/**
 * Passes 5 to the base class and returns a new runnable on each call: StyleRunnable for kind2 0,
 * AlternateStyleRunnable otherwise.
 */
public final class StyleAnimatorFactory extends BaseNode {
    public final int kind2;

    public StyleAnimatorFactory(int kind2) {
        super(5);
        this.kind2 = kind2;
    }

    public final Runnable2 animator() {
        switch (this.kind2) {
            case 0:
                return new StyleRunnable(this);
            default:
                return new AlternateStyleRunnable(this);
        }
    }
}
