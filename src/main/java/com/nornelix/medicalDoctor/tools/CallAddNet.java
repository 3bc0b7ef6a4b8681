/*
 * Lazily creates one shared CallAddNet instance for call-record uploads, using double-checked
 * locking on a volatile field. The check is repeated inside the synchronized block, so threads
 * racing on first use still get a single instance that is fully published to them.
 */
package com.nornelix.medicalDoctor.tools;

public class CallAddNet {

    static volatile CallAddNet defaultInstance;

    public static CallAddNet getDefault() {

        // Copying the volatile field into a local reads it only once on the fast path.
        CallAddNet callAddNet = defaultInstance;
        if (callAddNet == null) {
            synchronized (CallAddNet.class) {
                callAddNet = defaultInstance;
                if (callAddNet == null) {
                    callAddNet = new CallAddNet();
                    defaultInstance = callAddNet;
                }
            }

        }
        return callAddNet;
    }

    /**
     * The private constructor makes getDefault the only way to obtain an instance.
     */
    private CallAddNet() {
    }

    //通话记录上传--------------------------------------------------------------------------

    public void doNet2AddCallRecordSuccess(String channelName, String doctorAccount, String patientAccount, final String disease){



    }

    public void doNet2AddCallRecordFaild(String channelName, String doctorAccount, String patientAccount){

    }

}
