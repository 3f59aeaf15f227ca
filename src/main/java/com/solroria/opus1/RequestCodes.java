/*
 * Singleton holding distinct int request codes; MainActivity matches extractRequest, which is 2,
 * in onActivityResult.
 */
package com.solroria.opus1;

public final class RequestCodes {
  static public RequestCodes INSTANCE = new RequestCodes();
  final public int selectSongRequest = 1;
  final public int extractRequest = 2;
  final public int writePermissionRequest = 3;

  private RequestCodes() {
    INSTANCE = this;
  }
}
