// Stand-in for Xamarin.Android's mono.android.IGCUserPeer: what the Mono runtime calls on every
// peer to keep Java objects reachable for the managed side.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
