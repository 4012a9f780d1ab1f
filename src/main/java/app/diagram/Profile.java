package app.diagram;

/**
 * A named profile of ProfileManager: one optional component per key class.
 */
class Profile {

    /**
     * Set once; the component fields start null and are filled within the package.
     */
    final String name;
    XS xsComponent;
    lz lzComponent;
    m_ mComponent;
    xJ xJComponent;
    RG rgComponent;
    Xh pathCalculator;
    He heComponent;
    Wh whComponent;
    O oComponent;
    J0 j0Component;
    R4 bendHandler;
    uf ufComponent;
    lE lEComponent;
    Hm hmComponent;
    JY jyComponent;
    WD wdComponent;

    Profile(String name) {
        this.name = name;
    }
}
