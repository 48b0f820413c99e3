/*
 * Hands out a fixed array of red-packet amounts in array order. Each takeNext call takes the next
 * amount and records it as the last one, and takenCount splits the array into a taken prefix and a
 * remaining suffix, which sumTaken and sumRemaining add up. buildSummary turns this state into
 * localized text, and once every amount is taken it names the largest amount and its 1-based
 * position.
 */
package app.redpacket;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.App;

public class RedPacketSplitter {
    private int takenCount = 0;
    /**
     * Zero-based index of the largest amount; only getMaxAmount sets it, so it stays 0 until that
     * method runs.
     */
    public int luckyIndex;//第几个抢到红包的用户人是幸运儿
    private int total;
    private double lastAmount = 0;
    private double[] amounts;

    public RedPacketSplitter(@NonNull double[] amounts) {
        this.amounts = amounts;
        total = amounts.length;
    }

    /**
     * 找到最大数，并返回，同时设置下标
     *
     * @return 最大数
     */
    public double getMaxAmount() {
        // Ties go to the earliest index, so {1.5, 3.0, 3.0} gives luckyIndex 1; an empty array
        // throws, because indexOfMax reads arr[0].
        luckyIndex = DecimalMath.indexOfMax(amounts);
        return amounts[luckyIndex];
    }

    /**
     * 获取最后一个被取走的数字,也就是被领走的红包的数目
     *
     * @return 最后一个被取走的红包数额
     */
    public double getLastAmount() {
        return lastAmount;
    }


    /**
     *
     * @return 拼凑好的 抢红包 总结语句
     */
    public String buildSummary(){
        StringBuilder hint = new StringBuilder();
        double lastAmount = getLastAmount();
        hint.append(App.getResourceString(R.string.di));
        hint.append(getTakenCount());
        hint.append(App.getResourceString(R.string.weiyonghuhuodehongbao));
        hint.append(String.valueOf(lastAmount));
        hint.append(App.getResourceString(R.string.yuan));
        hint.append("\r\n");
        if (isFinished()) {
            // 红包都没了，恭喜第几个用户抽到了单个红包的最高“value”
            double maxValue = getMaxAmount();
            hint.append(App.getResourceString(R.string.gongxidi));
            // Printed 1-based, so luckyIndex 1 appears as user 2.
            hint.append(luckyIndex + 1);
            hint.append(App.getResourceString(R.string.weiyonghuchengweixingyunerhuodezuidahongbao));
            hint.append(maxValue);
            hint.append(App.getResourceString(R.string.yuan)+ "!!!!!");
            hint.append("\r\n");
        }
        return hint.toString();
    }

    /**
     * 把被取走的value 进行求和
     *
     * @return 被取走的和
     */
    public double sumTaken() {
        double sum = 0;
        for (int i = 0; i < takenCount; i++) {
            // addPrecise adds the decimal string forms of the values, so 0.1 plus 0.2 gives 0.3
            // instead of 0.30000000000000004.
            sum = DecimalMath.addPrecise(sum,amounts[i]);
        }

        return sum;
    }

    /**
     * 一共拿了几个
     *
     * @return 拿走了几个
     */
    public int getTakenCount() {
        return takenCount;
    }

    /**
     * 剩下的total
     *
     * @return 剩下的红包总额
     */
    public double sumRemaining() {
        double sum = 0;
        for (int i = takenCount; i < total; i++) {
            sum = DecimalMath.addPrecise(sum,amounts[i]);
        }

        return sum;
    }

    /**
     * 截止目前是否已经把红包拿完
     *
     * @return 是否都拿完了
     */
    public boolean isFinished() {
        return takenCount == total;
    }

    /**
     * 拿走下一个
     *
     * @return 成功?
     */
    public boolean takeNext() {
        //已经全部拿走啦!
        if (takenCount == total) {
            return false;
        }

        // The amount at the cursor is recorded before the cursor moves, so the first call records
        // amounts[0].
        lastAmount = amounts[takenCount];
        takenCount++;

        return true;
    }

}
