// Stand-in for Xamarin.Android's mono.android.TypeManager: creates a peer's managed object from the
// managed types that the host has loaded.
package mono.android;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;

public class TypeManager
{
	private static final Map<String, Function<Object, Object>> types = new HashMap<> ();
	static final Map<Object, Object> managed = new IdentityHashMap<> ();

	/** Loads a managed type under its assembly-qualified name; it is built from the Java instance it belongs to. */
	public static void load (String typeName, Function<Object, Object> type)
	{
		types.put (typeName, type);
	}

	public static void Activate (String typeName, String sig, Object instance, Object[] parameterList)
	{
		managed.put (instance, types.get (typeName).apply (instance));
	}
}
