/*
 * Plain string fields of one bank card row, for display.
 */
package inc.vanvalt.zhifuhui.model;

/**
 * 银行卡列表的一行
 */
public class RspBankCard {
    public String tvBankName;
    public String tvBankCard;
    public String tvNumber;
}
