package app.diagram;

/**
 * Waits until the host is no longer busy, then shows the page dialog of its PageFormatAction and
 * sets the chosen format on the host.
 */
class PrintTask implements Runnable {

    private final PageFormatAction action;
    private final PrintHost host;

    PrintTask(PageFormatAction action, PrintHost host) {
        this.action = action;
        this.host = host;
    }

    public void run() {
        try {
            // Polls every 50 ms; an interrupt ends the task without showing the dialog.
            while (this.host.isBusy()) {
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            return;
        }
        // The action's host is the one updated, which need not be the host polled above.
        PrintHost target = PageFormatAction.hostOf(this.action);
        // If the dialog is cancelled, pageDialog returns the format it was given, so the format
        // stays the same.
        target.setPageFormat(PrintHost.printerJob(target).pageDialog(PrintHost.pageFormat(target)));
    }
}
