/*
 * Swing action labelled "Format ..." that lets the user pick a page format for the host's printer
 * job. When the host is busy, it starts a PrintTask on a new thread instead of showing the dialog.
 */
package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;

final class PageFormatAction extends AbstractAction {
   private final PrintHost host;

   public PageFormatAction(PrintHost printHost) {
      super("Format ...");
      this.host = printHost;
   }

   @Override
   public void actionPerformed(ActionEvent actionEvent) {
      if (this.host.isBusy()) {
         this.runInBackground();
         if (!Controller.flag) {
            return;
         }
      }

      this.showPageDialog();
   }

   private void runInBackground() {
      new Thread(new PrintTask(this, this.host)).start();
   }

   /**
    * PrinterJob.pageDialog returns the format it was given when the user cancels, so in that case
    * setPageFormat gets the current format back.
    */
   private void showPageDialog() {
      PrinterJob printerJob = PrintHost.printerJob(this.host);
      PageFormat currentFormat = PrintHost.pageFormat(this.host);
      PageFormat chosenFormat = printerJob.pageDialog(currentFormat);
      this.host.setPageFormat(chosenFormat);
   }

   /**
    * Static accessor for the private host field.
    */
   static PrintHost hostOf(PageFormatAction action) {
      return action.host;
   }
}
