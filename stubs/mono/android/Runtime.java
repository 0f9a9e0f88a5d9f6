// Stand-in for Xamarin.Android's mono.android.Runtime: binds each native that a peer's method table
// lists, through runtime.c, and runs the handler that its entry names on the peer's managed object.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Runtime
{
	static {
		System.loadLibrary ("monodroid");
	}

	private static final StackWalker stack = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE);
	/** Per peer class, the managed method named by each native's handler, keyed by name and JNI signature. */
	private static final Map<Class<?>, Map<String, String>> handlers = new HashMap<> ();

	public static void register (String managedType, Class<?> nativeClass, String methods)
	{
		Map<String, String> table = new HashMap<> ();
		handlers.put (nativeClass, table);
		for (String entry : methods.split ("\n")) {
			// name:signature:Get<Name>_..._Handler[:declaring type]
			String[] fields = entry.split (":");
			table.put (fields [0] + fields [1], fields [2].substring (3, fields [2].indexOf ('_')));
			bind (nativeClass, fields [0], fields [1]);
		}
	}

	private static native void bind (Class<?> nativeClass, String name, String signature);

	/** Called by runtime.c for a bound native: runs its handler with the call's arguments. */
	private static Object dispatch (Object peer, Object[] args) throws Throwable
	{
		StackWalker.StackFrame caller = stack.walk (frames -> frames.filter (StackWalker.StackFrame::isNativeMethod).findFirst ()).get ();
		String name = handlers.get (caller.getDeclaringClass ()).get (caller.getMethodName () + caller.getDescriptor ());
		Object target = TypeManager.managed.get (peer);
		try {
			return find (target.getClass ().getMethods (), name, args.length).invoke (target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause ();
		}
	}

	/** Calls a peer's Java base method non-virtually, as managed code's base.Method(...) does. */
	public static Object callBase (Object peer, String name, Object... args) throws Throwable
	{
		Class<?> type = peer.getClass ();
		Method method = find (type.getSuperclass ().getMethods (), name, args.length);
		return MethodHandles.privateLookupIn (type, MethodHandles.lookup ()).unreflectSpecial (method, type).bindTo (peer).invokeWithArguments (args);
	}

	/** The method of that name taking that many arguments: the count picks between overloads. */
	private static Method find (Method[] methods, String name, int count) throws NoSuchMethodException
	{
		for (Method method : methods)
			if (method.getName ().equals (name) && method.getParameterCount () == count)
				return method;
		throw new NoSuchMethodException (name);
	}
}
