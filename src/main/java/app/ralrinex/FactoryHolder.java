package app.ralrinex;

public final class FactoryHolder {

    /**
     * Shared factory returned by RalriNexViewModelFactory.create.
     */
    public static final RalriNexViewModelFactory INSTANCE = new RalriNexViewModelFactory();

    private FactoryHolder(){}
}
