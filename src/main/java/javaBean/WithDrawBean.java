/*
 * Withdrawal reply: result holds amount and nick, each with a getter and setter; getResult() is
 * null until set.
 */
package javaBean;

/**
 * 提现
 */
public class WithDrawBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A string; parse it before comparing or adding amounts.
         */
        private String amount;
        private String nick;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }
}
