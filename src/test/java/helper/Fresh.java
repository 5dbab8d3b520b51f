package helper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Forgets the save singletons, which would otherwise keep the Context of an earlier test. */
public final class Fresh {
	private static final String[] SAVES = { "Data.EData", "Data.ClearData", "zero.ZeroF", "one.OneF", "two.TwoF",
			"three.ThreeF", "four.FourF", "five.FiveF", "six.SixF" };

	public static void saves() {
		try {
			for (String name : SAVES) {
				Class<?> c = Class.forName(name);
				for (Field f : c.getDeclaredFields()) {
					// A static field of the class's own type is the singleton. Clearing it makes
					// getInstance build a new one with the current Context.
					if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
						f.setAccessible(true);
						f.set(null, null);
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
