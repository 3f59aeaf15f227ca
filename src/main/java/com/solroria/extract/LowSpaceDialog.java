package com.solroria.extract;

import android.app.AlertDialog;
import android.content.Context;
import android.text.format.Formatter;

import com.solroria.opus1.resources.ResourceIds;
import com.solroria.util.ui.ViewListeners;

import java.text.MessageFormat;

import scala.ag;
import scala.e.o;
import scala.f_2;

    /**
     * Shows an alert dialog that informs the user there is not enough free
     * space to extract a file in a specific directory.
     */
    public final class LowSpaceDialog extends scala.e.d implements ag {

        /**
         * Public so RetryExtraction can hand it to the controller.
         */
        public final f_2 callback;
        private final long sizeBytes;
        final ExtractController controller;
        private final String path;
        
        /**
         * Creates a new low space dialog that displays the location that needs
         * to have additional free space.
         * 
         * @param controller the controller performing the extraction
         * @param path the location that needs to have more free space
         * @param sizeBytes the size shown in the message
         * @param callback the callback to execute when the user wants to
         *                 extract despite the fact there is not enough free
         *                 space available
         */
        public LowSpaceDialog(ExtractController controller, String path,
                long sizeBytes, f_2 callback) {
            this.controller = controller;
            this.path = path;
            this.sizeBytes = sizeBytes;
            this.callback = callback;
        }

        @Override
        public final void a() {
            // Paths containing "sdcard" are shown through the SDCcard format with the path as {0};
            // other paths are shown as they are. MessageFormat treats a single quote in the format
            // string as a quote, so literal apostrophes must be doubled.
            final String folder = path.contains("sdcard") ?
                    MessageFormat.format(
                        ((Context) controller).getString(ResourceIds.StringKeys.SDCcard),
                    path) : path;    
            // The message gets the folder as {0} and the formatted size as {1}. It cannot be
            // dismissed, so the user must choose Try anyway, which restarts the work with the
            // callback, or Quit, which finishes the activity.
            new AlertDialog.Builder((Context) controller)
                    .setTitle(ResourceIds.StringKeys.Init_NotEnouthSpaceForSoundfont_Title)
                    .setMessage(MessageFormat.format(
                        ((Context) controller).getString(
                            ResourceIds.StringKeys.Init_NotEnouthSpaceForSoundfont_Message),
                        folder,
                        Formatter.formatFileSize((Context) controller, sizeBytes)))
                    .setCancelable(false)
                    .setPositiveButton(ResourceIds.StringKeys.TryAnyway,
                        ViewListeners.dialogClickListener(new RetryExtraction(this)))
                    .setNegativeButton(ResourceIds.StringKeys.Quit,
                        ViewListeners.dialogClickListener(new QuitExtraction(this)))
                    .show();
        }

        @Override
        public final Object b() {
            a();
            return o.a;
        }

    }
