/*
 * Holds a printer job and its current page format, which starts as the job's default page. It also
 * holds a busy flag that another thread can poll.
 */
package app.diagram;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

/**
 * Prints a view: its printer job and page format, and whether it is busy printing.
 */
public class PrintHost {

    private final PrinterJob printerJob;
    private PageFormat pageFormat;
    /**
     * The flag is volatile, so a thread polling isBusy sees a setBusy made on another thread.
     */
    private volatile boolean busy;

    public PrintHost(PrinterJob printerJob) {
        this.printerJob = printerJob;
        this.pageFormat = printerJob.defaultPage();
    }

    public boolean isBusy() {
        return this.busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public PageFormat getPageFormat() {
        return this.pageFormat;
    }

    public void setPageFormat(PageFormat pageFormat) {
        this.pageFormat = pageFormat;
    }

    static PrinterJob printerJob(PrintHost host) {
        return host.printerJob;
    }

    static PageFormat pageFormat(PrintHost host) {
        return host.pageFormat;
    }
}
