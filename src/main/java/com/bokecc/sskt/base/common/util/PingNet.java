package com.bokecc.sskt.base.common.util;

import com.bokecc.sskt.base.bean.PingNetEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用系统 ping 命令测量到某个域名的往返时间
 */
public final class PingNet {

    private static final Pattern TIME = Pattern.compile("time[=<]([0-9.]+)\\s*ms");

    private PingNet() {
        throw new UnsupportedOperationException();
    }

    /**
     * Runs "ping -c count -w wtime host" and waits for it. The output goes to the entity's result
     * buffer and the average of the reported times becomes its ping time; when no reply comes
     * back, or ping cannot run, the ping time stays null.
     */
    public static PingNetEntity ping(PingNetEntity entity) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", String.valueOf(entity.getPingCount()),
                    "-w", String.valueOf(entity.getPingWtime()), entity.getHost()});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            double total = 0;
            int replies = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                entity.getResultBuffer().append(line).append('\n');
                Matcher matcher = TIME.matcher(line);
                if (matcher.find()) {
                    total += Double.parseDouble(matcher.group(1));
                    replies++;
                }
            }
            reader.close();
            if (process.waitFor() == 0 && replies > 0) {
                entity.setPingTime(String.valueOf(total / replies));
            }
        } catch (IOException e) {
            // ping cannot run here: the ping time stays null.
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return entity;
    }
}
