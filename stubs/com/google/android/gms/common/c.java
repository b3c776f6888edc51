// Stand-in for Play services' connection-failed listener type (obfuscated
// com.google.android.gms.common.c): PlayServicesLoader only hands it on, so it has no members.
package com.google.android.gms.common;

public interface c {
}
