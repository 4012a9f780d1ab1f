/*
 * Exercises the named configuration registries and the profile manager. It defines or registers
 * maps keyed by class and looks values up, with fallback to defaults. It applies a name to a
 * holder or controller, observes the callbacks, change events and repaints that follow, and checks
 * that unknown names are rejected. Two further tests check how TypedStyleFactory handles type
 * masks and the geometry ArcBuilder derives from handles, anchor and view scale. A shared calls
 * list records callbacks in order, and a panel whose repaint only records itself lets the tests
 * count repaints without drawing.
 */
package app.diagram;

import static org.junit.Assert.*;

import X.geom.Vec2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.Test;

public class ConfigurationTest {

    /**
     * Shared by the anonymous listeners and the panel override; each test clears or reads it to
     * check the order of callbacks.
     */
    private final ArrayList calls = new ArrayList();

    private JPanel panel() {
        return new JPanel() {
            // Overridden so each repaint request becomes a "repaint" entry instead of drawing.
            public void repaint() {
                if (calls != null) calls.add("repaint");
            }
        };
    }

    /**
     * Lookup returns the stored object by identity, and null for a key or a name that was never
     * defined.
     */
    @Test
    public void configRegistryDefinesLooksUpAndApplies() {
        ConfigRegistry registry = ConfigSupport.getConfigRegistry();
        Map map = registry.createMap();
        Tg graphics = new Tg() {};
        map.put(Tg.class, graphics);
        // The mU entry receives the support it is applied to and records the name of that
        // support's config entry, which shows which config was applied.
        map.put(mU.class, new mU() {
            public void apply(ConfigSupport realizer) { calls.add("mode " + realizer.configEntry.name); }
        });
        registry.define("a", map);
        assertSame(graphics, registry.lookup("a", Tg.class));
        assertNull(registry.lookup("a", Xp.class));
        assertNull(registry.lookup("b", Tg.class));
        ConfigSupport support = new ConfigSupport(this.panel());
        // A fresh support reports "DEFAULT" before any config is applied.
        assertEquals("DEFAULT", support.getConfigName());
        // Cleared so only callbacks caused by the two apply calls below are counted.
        this.calls.clear();
        registry.applyConfig(support, "a");
        registry.applyConfig(support, "a");
        // Two applications of the same name give one "mode a" and one "repaint", so the second
        // call adds no callbacks.
        assertEquals(Arrays.asList("mode a", "repaint"), this.calls);
        assertEquals("a", support.getConfigName());
        try {
            // An undefined name is rejected with IllegalArgumentException rather than ignored.
            registry.applyConfig(support, "b");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        registry.removeConfig("a");
        assertFalse(registry.getConfigNames().contains("a"));
    }

    @Test
    public void configRegistry2FallsBackToDefaultsAndNotifies() {
        // The default values are plain strings, so the lookups below can show which map each
        // result came from.
        Map defaults = new HashMap();
        defaults.put(X.l.To.class, "view");
        defaults.put(X.l.J.class, "route");
        ConfigRegistry2 registry = new ConfigRegistry2(defaults);
        // The copy is edited apart from the defaults: one key is overridden and one new key is
        // added.
        Map map = registry.copyDefaults();
        map.put(X.l.J.class, "own route");
        map.put(X.l.ly.class, "grid");
        registry.register("a", map);
        // To comes from the defaults, J from the override and ly from the registered map; xZ and
        // String are in neither map and give null.
        assertEquals("view", registry.lookup("a", X.l.To.class));
        assertEquals("own route", registry.lookup("a", X.l.J.class));
        assertEquals("grid", registry.lookup("a", X.l.ly.class));
        assertNull(registry.lookup("a", X.l.xZ.class));
        assertNull(registry.lookup("a", String.class));
        ConfigHolder holder = new ConfigHolder();
        holder.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) { calls.add("changed"); }
        });
        registry.applyTo(holder, "a");
        registry.applyTo(holder, "a");
        assertEquals("a", holder.getConfigName());
        // A null name puts the holder back to "DEFAULT".
        registry.applyTo(holder, null);
        assertEquals("DEFAULT", holder.getConfigName());
        // The three applyTo calls produce three change events in total.
        assertEquals(3, this.calls.size());
        // After unregistering, the name is unknown again and applying it throws.
        registry.unregister("a");
        try {
            registry.applyTo(holder, "a");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sharedConfigRegistry2AppliesRegisteredNames() {
        // Uses the registry that ConfigHolder hands out, so the names registered here are applied
        // through that shared instance.
        ConfigRegistry2 registry = ConfigHolder.getConfigRegistry();
        registry.register("compact", registry.copyDefaults());
        registry.register("wide", registry.copyDefaults());
        ConfigHolder compact = new ConfigHolder();
        ConfigHolder wide = new ConfigHolder();
        ChangeListener listener = new ChangeListener() {
            // The listener reads the name from the event source, so each recorded name shows that
            // the holder's name is already set when its event fires.
            public void stateChanged(ChangeEvent e) { calls.add(((ConfigHolder)e.getSource()).getConfigName()); }
        };
        compact.addChangeListener(listener);
        wide.addChangeListener(listener);
        registry.applyTo(compact, "compact");
        registry.applyTo(wide, "wide");
        assertEquals(Arrays.asList("compact", "wide"), this.calls);
        try {
            registry.applyTo(compact, "unknown");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void profileManagerChecksComponentsAndApplies() {
        ProfileManager manager = GraphController.getProfileManager();
        Map components = manager.getDefaultComponents();
        // Without the Xh entry the components are refused: addProfile throws and the name is not
        // registered.
        components.remove(Xh.class);
        try {
            manager.addProfile("p", components);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertFalse(manager.getProfileNames().contains("p"));
        components = manager.getDefaultComponents();
        components.put(Hm.class, new Hm() {
            public void activate(GraphController controller) { calls.add("activate"); }
        });
        manager.addProfile("p", components);
        // R4 is taken from the default components as a DefaultBendHandler, while XS has no entry
        // and gives null.
        assertTrue(manager.getComponent("p", R4.class) instanceof DefaultBendHandler);
        assertNull(manager.getComponent("p", XS.class));
        GraphController controller = new GraphController(new GraphContext(new Graph(), this.panel()));
        // Cleared so only the two applyProfile calls are counted; repeating the same profile adds
        // neither activate nor repaint.
        this.calls.clear();
        manager.applyProfile(controller, "p");
        manager.applyProfile(controller, "p");
        assertEquals(Arrays.asList("activate", "repaint"), this.calls);
        try {
            // An unknown profile name throws.
            manager.applyProfile(controller, "q");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * The third argument is a mask: 64 maps to type 6, -1 (every bit set) yields seven types, and
     * 128 (bit 7) is rejected.
     */
    @Test
    public void typedStyleFactoryFollowsTheBitOrder() {
        TypedStyleFactory factory = new TypedStyleFactory(null);
        assertArrayEquals(new int[] {0}, factory.createByType(1, 2, 12, true).types);
        assertArrayEquals(new int[] {3}, factory.createByType(1, 2, 3, true).types);
        assertArrayEquals(new int[] {6}, factory.createByType(1, 2, 64, true).types);
        assertEquals(7, factory.createByType(1, 2, -1, true).types.length);
        try {
            factory.createByType(1, 2, 128, true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Handles at (0,0) and (10,10), view scale 2 and input points (0,0) and (10,20); the ratio 50
     * equals 100 divided by the scale of 2.
     */
    @Test
    public void arcBuilderPlacesRoutesAndScales() {
        HandleSet handles = new HandleSet();
        handles.createHandle(0, 0);
        handles.createHandle(10, 10);
        GraphContext context = new GraphContext(new Graph(), new JPanel());
        context.setScale(2);
        ArcInput input = new ArcInput(new Vec2(0, 0), new Vec2(10, 20), 0, new PathRouter(true), null,
                new AnchorPoint(0, 0, Math.PI / 2), new ArcLayout(100, context));
        ArcBuilder builder = new ArcBuilder(input, new ArcSource(1, 2, new ArcView(handles)));
        assertEquals(new Vec2(11, 22), builder.pathBuilder.build());
        assertEquals(1.5 * Math.PI, builder.pathBuilder.getAngle(), 1e-9);
        assertEquals(50, builder.computeRatio(), 1e-9);
        // The asserted angle is atan2 of the offset from the built point (11,22) to (5,5), the
        // midpoint of the two handles: (5-11, 5-22) = (-6, -17).
        assertEquals(Math.atan2(-17, -6), builder.buildPath().getAngle(), 1e-9);
        // After refreshAnchor the current point is (5,10), the midpoint of the input points, so
        // the angle becomes atan2(10-22, 5-11) = atan2(-12, -6).
        builder.refreshAnchor();
        assertEquals(5, builder.currentPoint.x, 0);
        assertEquals(10, builder.currentPoint.y, 0);
        assertEquals(Math.atan2(-12, -6), builder.buildPath().getAngle(), 1e-9);
    }
}
