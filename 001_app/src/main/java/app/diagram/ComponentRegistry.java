/*
 * Looks up five services by their class in maps supplied at construction and keeps them together
 * with a label.
 */
package app.diagram;

import java.util.HashMap;
import java.util.Map;

import x.P.Af;
import x.P._i;
import x.P.kM;
import x.P.qq;
import x.P.ux;

final class ComponentRegistry {

	final kM kmService;

	final String label;

	final _i iService;

	final Af afService;

	final qq qqService;

	final ux uxService;

	public ComponentRegistry(Map plugins, Map services, String label) {
		// Plugins are copied in after services, so a plugin under the same class key replaces the
		// service entry. Only the first two lookups read this merged map.
		Map merged = new HashMap();

		merged.putAll(services);

		merged.putAll(plugins);

		// Each class key is resolved by name once and cached in a static field of ClassRefs. A
		// class with no entry in the map leaves the matching field null.
		this.kmService = (kM) merged.get(ClassRefs.kMClass == null ? (ClassRefs.kMClass = ClassRefs.forName("x.P.kM")) : ClassRefs.kMClass);

		this.iService = (_i) merged.get(ClassRefs.iClass == null ? (ClassRefs.iClass = ClassRefs.forName("x.P._i")) : ClassRefs.iClass);

		// These three are read from plugins alone, so services cannot supply them.
		this.afService = (Af) plugins.get(ClassRefs.afClass == null ? (ClassRefs.afClass = ClassRefs.forName("x.P.Af")) : ClassRefs.afClass);

		this.qqService = (qq) plugins.get(ClassRefs.qqClass == null ? (ClassRefs.qqClass = ClassRefs.forName("x.P.qq")) : ClassRefs.qqClass);

		this.uxService = (ux) plugins.get(ClassRefs.uxClass == null ? (ClassRefs.uxClass = ClassRefs.forName("x.P.ux")) : ClassRefs.uxClass);

		this.label = label;
	}

}
