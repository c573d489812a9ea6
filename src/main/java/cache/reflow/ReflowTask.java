/*
 * Describes one cache reflow job: subclasses supply the namespace, network bounds, space limits,
 * priority, age, encryption and enablement, while the base class gives defaults for the rest.
 * Directory path, cache key, task ID and store are built on first use from the namespace and kept
 * in public fields. A field set beforehand is used as is, and a namespace that changes after first
 * use is not picked up. FileStats collects counters for reporting, and reportStats writes them to
 * the log.
 */
package cache.reflow;

import java.util.ArrayList;
import java.util.List;

public abstract class ReflowTask {
    public enum ConnState {
        NONE, OnLine, OffLine
    }

    public enum NetworkType {
        Wifi, Mobile, MobileAndWifi,
    }

    /**
     * Four groups (Wi-Fi or not, foreground or background) each hold a count, time, size and
     * bytes, next to directory totals and device space; all start at zero.
     */
    public static class FileStats {
        public long wifiFgCount = 0L;
        public long wifiBgCount = 0L;
        public long nonWifiFgCount = 0L;
        public long nonWifiBgCount = 0L;
        public long wifiFgSize = 0L;
        public long wifiBgSize = 0L;
        public long nonWifiFgSize = 0L;
        public long nonWifiBgSize = 0L;
        public long wifiFgTime = 0L;
        public long wifiBgTime = 0L;
        public long nonWifiFgTime = 0L;
        public long nonWifiBgTime = 0L;
        public long wifiFgBytes = 0L;
        public long wifiBgBytes = 0L;
        public long nonWifiFgBytes = 0L;
        public long nonWifiBgBytes = 0L;
        public long dirSize = 0L;
        public int dirFileCount = 0;
        public long spaceTotal = 0L;
        public long spaceRemain = 0L;

        public String toString() {
            String stats = "dirFiles=[" + dirFileCount + "," + dirSize + "], " +
                    "spaceRemain=[" + spaceRemain + ", " + this.spaceTotal + "]";
            // Each group prints as count, time, size, bytes, which is not the order the fields are
            // declared in (count, size, time, bytes).
            stats += ", " + "wf_f=[" + wifiFgCount + ", " + wifiFgTime + ", " + wifiFgSize + ", " + wifiFgBytes + "]";
            stats += ", " + "wf_b=[" + wifiBgCount + ", " + wifiBgTime + ", " + wifiBgSize + ", " + wifiBgBytes + "]";
            stats += ", " + "nwf_f=[" + nonWifiFgCount + ", " + nonWifiFgTime + ", " + nonWifiFgSize + ", " + nonWifiFgBytes + "]";
            stats += ", " + "nwf_b=[" + nonWifiBgCount + ", " + nonWifiBgTime + ", " + nonWifiBgSize + ", " + nonWifiBgBytes + "]";
            return stats;
        }
    }

    public String dirPath;
    public String cacheKey;
    public List<String> paths = new ArrayList<>();
    /**
     * Volatile, so a task ID stored by one thread is seen by other threads calling getTaskId.
     */
    public volatile String taskId;
    public ReflowStore store = null;

    /**
     * @return 缓存目录路径：通用缓存存储路径/[namespace]
     */
    public String getDirPath() {
        // Null or empty dirPath is rebuilt as the absolute "txCdRf" storage directory plus "/" and
        // the namespace.
        if (TextUtil.isEmpty(dirPath)) {
            dirPath = StorageUtil.getDir(AppContext.get(), "txCdRf").getAbsolutePath() + "/" + getNamespace();
        }
        return dirPath;
    }

    /**
     * @return 由namespace计算出的存储Key
     */
    public String getCacheKey() {
        if (TextUtil.isEmpty(cacheKey)) {
            // Only the namespace feeds the hash, so tasks that share a namespace get the same key.
            cacheKey = HashUtil.hash(getNamespace());
        }
        return cacheKey;
    }

    /**
     * 所有缓存数据的最大总大小
     * @return bytes
     */
    public long getMaxTotalSize() {
        // The L suffixes keep the product in long: 100 × 1024³ = 107374182400 bytes, which would
        // overflow an int.
        return 100L * 1024L * 1024L * 1024L; // 100 GB
    }

    /**
     * @return 单个业务的缓存最大值
     */
    public long getMaxDirSize() {
        // 50 × 1024 × 1024 = 52428800 fits in an int before it is widened to long.
        return 50 * 1024 * 1024L; // 50 MB
    }

    public abstract long[] getWifiBounds();

    public abstract long[] getMobileBounds();

    /**
     * @return 使用的网络类型
     */
    public abstract NetworkType getNetworkType();


    public abstract String getNamespace();

    public abstract String getKey();

    /**
     * @return 网络连接状态
     */
    public abstract ConnState getOnlineState();

    public boolean hasSuffix() {
        return true;
    }

    public abstract long getMinSpace();

    public abstract long getTotalSize();

    public abstract long getUsedSize();

    /**
     * @return 获取当前任务的缓存文件
     */
    public List<String> getPaths() {
        return paths;
    }

    /**
     * @return 获取当前任务的优先级
     */
    public abstract int getPriority();

    /**
     * @return 批量大小。默认1000。
     */
    public int getBatchSize() {
        return 1000;
    }

    public abstract long getMaxAge();

    public abstract String getTaskName();

    /**
     * @return 当前任务是否有效及开启
     */
    public abstract boolean isEnabled();


    /**
     * @return 默认为空字符串
     */
    public String getExtraTag() {
        return "";
    }

    /**
     * @return 默认为空字符串
     */
    public String getExtraKey() {
        return "";
    }

    /**
     * @return 默认否。
     */
    public boolean isRecordable() {
        return false;
    }

    /**
     * @return 默认否。
     */
    public boolean isMultiProcess() {
        return false;
    }

    public abstract byte[] encrypt(byte[] content);

    /**
     * @return 获取重试次数，默认1次
     */
    public int getRetryCount() {
        return 1;
    }

    /**
     * 默认不处理
     */
    public void onChunk(byte[] chunk, boolean desc, String filePath) {};

    /**
     * @param state 输出到日志的统计信息
     */
    public void reportStats(FileStats state) {
        // The log line is the namespace, a comma, then FileStats.toString.
        LogUtil.log("Reflow", getNamespace() + ", " + state.toString());
    }

    public ReflowStore getStore() {
       // A DefaultReflowStore is made on first call unless store was assigned earlier.
       if (store == null) {
           store = new DefaultReflowStore();
       }
       return store;
    }

    /**
     * @param filePath 文件路径
     * @return 默认全部接受
     */
    public boolean accepts(String filePath) {
        return true;
    }

    /**
     * @return 任务ID：namespace_标识后8位，需要时再加后缀
     */
    public String getTaskId() {
        if (TextUtil.isEmpty(taskId)) {
            String key = EnvInfo.getIdentifier();
            // A null identifier, or one shorter than 8 characters, gives "default". For example,
            // identifier "abcdef0123456789" and namespace "img" give "img_23456789".
            String end = null != key && key.length() >= 8 ? key.substring(key.length() - 8) : "default";
            String id = getNamespace() + "_" + end;
            // hasSuffix is true by default, so "_" plus the environment suffix is added unless a
            // subclass returns false.
            if (hasSuffix()) {
                id += ("_" + EnvInfo.getSuffix());
            }
            taskId = id;
        }
        return taskId;
    }

    public void onStart() {
        // 默认空实现
    }
}
