// Stand-in for Firebase's type token for generic values read from a snapshot.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
