/*
 * Serializable, so rows can be put into an Intent or a Bundle.
 */
package inc.vanvalt.zhifuhui.model;

import java.io.Serializable;

/**
 * 理财计算的一行：种类、比例和收益（百分数）
 */
public class RspMoneyFund implements Serializable {
    public int kind;
    public int ratio;
    public int profit;
}
