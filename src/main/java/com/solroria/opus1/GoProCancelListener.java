/*
 * Cancel button handler with no actions; clicking an alert dialog button already dismisses it.
 */
package com.solroria.opus1;

import android.content.DialogInterface;

final public class GoProCancelListener implements DialogInterface.OnClickListener
{

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
