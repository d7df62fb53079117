package com.lorretec;

/** The site list a search run asks. */
public final class HelperFactory extends FunctionBase implements Function0 {
    public static final HelperFactory INSTANCE = new HelperFactory();

    public HelperFactory() {
        super(0);
    }

    /**
     * Returns whatever SiteRegistry.get() gives, and nothing is built here.
     */
    @Override
    public final SiteRegistry invoke() {
        return SiteRegistry.get();
    }
}
