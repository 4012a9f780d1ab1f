/*
 * Keeps named profiles, each a bundle of components looked up by their class. addProfile builds a
 * Profile from a class-keyed map and stores it by name, and getComponent reads one component back.
 * applyProfile installs a stored profile on a GraphController, activates its Hm component if it
 * has one, and refreshes the controller. A separate default profile, holding only a
 * DefaultBendHandler and a DefaultPathCalculator, is never placed in the name map.
 */
package app.diagram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileManager {

    final private Profile defaultProfile = new Profile("DEFAULT");
    Map profiles;
    Set profileNames;

    ProfileManager() {
        defaultProfile.bendHandler = new DefaultBendHandler();
        defaultProfile.pathCalculator = new DefaultPathCalculator();
        profiles = new HashMap();
        // A live read-only view of the map's keys: it follows later adds and removes, but callers
        // cannot change it.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    public Map getDefaultComponents() {
        // Builds new instances on each call, so a caller can edit the returned map and pass it to
        // addProfile without sharing components with earlier calls.
        Map res = new HashMap();
        res.put(R4.class, new DefaultBendHandler());
        res.put(Xh.class, new DefaultPathCalculator());
        return res;
    }

    public void addProfile(String name, Map cmpts) {
        Profile currentProfile = new Profile(name);
        // A class key that is absent from the map leaves the matching field null.
        currentProfile.xsComponent = (XS) cmpts.get(XS.class);
        currentProfile.lzComponent = (lz) cmpts.get(lz.class);
        currentProfile.mComponent = (m_) cmpts.get(m_.class);
        currentProfile.xJComponent = (xJ) cmpts.get(xJ.class);
        currentProfile.rgComponent = (RG) cmpts.get(RG.class);
        currentProfile.pathCalculator = (Xh) cmpts.get(Xh.class);
        currentProfile.heComponent = (He) cmpts.get(He.class);
        currentProfile.whComponent = (Wh) cmpts.get(Wh.class);
        currentProfile.oComponent = (O) cmpts.get(O.class);
        currentProfile.j0Component = (J0) cmpts.get(J0.class);
        currentProfile.bendHandler = (R4) cmpts.get(R4.class);
        currentProfile.ufComponent = (uf) cmpts.get(uf.class);
        currentProfile.lEComponent = (lE) cmpts.get(lE.class);
        currentProfile.hmComponent = (Hm) cmpts.get(Hm.class);
        currentProfile.jyComponent = (JY) cmpts.get(JY.class);
        currentProfile.wdComponent = (WD) cmpts.get(WD.class);
        // The Xh and R4 entries are required. Both checks run before put, so a rejected profile is
        // never stored, and an existing profile with the same name is replaced.
        if (currentProfile.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (currentProfile.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        profiles.put(name, currentProfile);
    }

    public Object getComponent(String id, Class clazz) {
        Profile prf = (Profile) profiles.get(id);
        if (prf == null) {
            return null;
        }
        // Classes are compared by identity, so a subclass or any class not listed below yields
        // null, as does an unknown profile id.
        if (clazz == XS.class) {
            return prf.xsComponent;
        }
        if (clazz == lz.class) {
            return prf.lzComponent;
        }
        if (clazz == m_.class) {
            return prf.mComponent;
        }
        if (clazz == xJ.class) {
            return prf.xJComponent;
        }
        if (clazz == RG.class) {
            return prf.rgComponent;
        }
        if (clazz == Xh.class) {
            return prf.pathCalculator;
        }
        if (clazz == He.class) {
            return prf.heComponent;
        }
        if (clazz == Wh.class) {
            return prf.whComponent;
        }
        if (clazz == O.class) {
            return prf.oComponent;
        }
        if (clazz == J0.class) {
            return prf.j0Component;
        }
        if (clazz == R4.class) {
            return prf.bendHandler;
        }
        if (clazz == uf.class) {
            return prf.ufComponent;
        }
        if (clazz == lE.class) {
            return prf.lEComponent;
        }
        if (clazz == Hm.class) {
            return prf.hmComponent;
        }
        if (clazz == JY.class) {
            return prf.jyComponent;
        }
        if (clazz == WD.class) {
            return prf.wdComponent;
        }
        return null;
    }

    Profile getDefaultProfile() {
        return defaultProfile;
    }

    public void applyProfile(GraphController controller, String profileName) {
        Profile prf = (Profile) profiles.get(profileName);
        if (prf == null) {
            throw new IllegalArgumentException();
        }
        // Reapplying the profile the controller already has does nothing, so activation and
        // refresh happen only on a real change; an unknown name throws before this point.
        if (GraphController.getProfile(controller) != prf) {
            GraphController.setProfile(controller, prf);
            if (GraphController.getProfile(controller).hmComponent != null) {
                GraphController.getProfile(controller).hmComponent.activate(controller);
            }
            controller.refresh();
            if (Controller.strict) {
                throw new IllegalArgumentException();
            }
        }
    }

    public Set getProfileNames() {
        return profileNames;
    }

    public void removeProfile(String name) {
        // Removing a name that is not stored does nothing.
        profiles.remove(name);
    }
}
