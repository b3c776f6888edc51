// Stand-in for Play services' connection callbacks type (obfuscated com.google.android.gms.common.b):
// PlayServicesLoader only hands it on to the sign-in client, so it has no members.
package com.google.android.gms.common;

public interface b {
}
