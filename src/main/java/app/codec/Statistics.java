/*
 * A mutable record of one progress report for a session, covering frame number, frame rate,
 * quality, output size, time, bitrate and speed; toString lists all eight fields by name.
 */
package app.codec;

/**
 * Progress statistics of an FFmpeg session.
 */
public final class Statistics {
    public long sessionId;
    public int videoFrameNumber;
    public float videoFps;
    public float videoQuality;
    public long size;
    public double time;
    public double bitrate;
    public double speed;

    @Override
    public final String toString() {
        // Primitives are boxed in declared order, so array index n matches the nth label in the
        // string below.
        Object[] objectArray = new Object[]{sessionId, videoFrameNumber
                , videoFps, videoQuality, size, time, bitrate
                , speed};
        return "Statistics{sessionId=" + objectArray[0] + ", videoFrameNumber=" + objectArray[1] + ", videoFps=" + objectArray[2] + ", videoQuality=" + objectArray[3] + ", size=" + objectArray[4] + ", time=" + objectArray[5] + ", bitrate=" + objectArray[6] + ", speed=" + objectArray[7] + '}';
    }
}
