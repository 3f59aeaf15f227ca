/*
 * Supplies the argument key under which GoProDialog reads its message string resource id.
 */
package com.solroria.opus1;

final public class ExtraKeys
{
  static public ExtraKeys INSTANCE = new ExtraKeys();

  public static String getMessageKey() {
    return "message_resource_id";
  }

  private ExtraKeys() {
    INSTANCE = this;
  }
}
