/*
 * Uncaught-exception handler that captures the previous default handler and forwards a crash to it
 * only when handleException returns false, which happens just for a null throwable.
 */
package com.lanvelio.app;

public class CrashHandler extends Exception implements Thread.UncaughtExceptionHandler {
    /**
     * Read when the object is constructed, so this holds whichever handler was the default before
     * this one is installed.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    private CrashHandler() {}

    public static CrashHandler create() {
        return new CrashHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean  result = handleException(ex);
        if(!result&&defaultHandler!=null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private boolean handleException(Throwable ex) {
        if(ex==null) {
            return false;
        }

        // Any non-null throwable reaches this point, so the method returns true and the previous
        // handler is skipped.
        System.out.println(ex.getMessage());

        StringBuffer buffer = new StringBuffer();
        StackTraceElement[] stack = ex.getStackTrace();
        for(int i=0;i<stack.length;i++) {
            buffer.append(stack[i].toString()+"\n");
        }

        return true;
    }
}
