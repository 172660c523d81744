package com.google.mlkit.common.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.nl.languageid.internal.LanguageIdRegistrar;
import com.google.mlkit.nl.smartreply.component.RemoteConfigRegistrar;
import com.google.mlkit.nl.smartreply.component.SmartReplyComponentRegistrar;

import java.util.Arrays;
import java.util.List;

/**
 * Starts the library: the host creates this provider when the app starts, and it initialises the
 * component registry with the application context and every registrar. It serves no data.
 */
public class InitProvider extends ContentProvider {
  @Override
  public boolean onCreate() {
    // All three registrars are built here when the app starts; the tests and the example create
    // clients only after this has run.
    List<ComponentRegistrar> registrars = Arrays.asList(
        new SmartReplyComponentRegistrar(), new RemoteConfigRegistrar(), new LanguageIdRegistrar());
    c.b.d.a.c.i.a(getContext(), registrars);
    // Returning true tells Android the provider loaded; false would report a failed start.
    return true;
  }

  /**
   * The data methods give null or 0 since nothing is served; the provider exists to run onCreate.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
