// Stand-in for the support library interface android.support.v4.content.g, which
// PlayServicesLoader and SavedBundleHolder implement; no members of it are called.
package android.support.v4.content;

public interface g {
}
