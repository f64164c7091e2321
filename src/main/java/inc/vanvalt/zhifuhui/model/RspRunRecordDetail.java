/*
 * Nested row inside RspRunRecord.profitList; amount is kept as text.
 */
package inc.vanvalt.zhifuhui.model;

/**
 * 一条分润记录，date 形如 yyyy-MM-dd
 */
public class RspRunRecordDetail {
    public String date;
    public String platformName;
    public String amount;
}
