/*
 * Wraps the earnings result in a nested ResultBean; result stays null until set, so callers check
 * it before reading.
 */
package javaBean;

/**
 * 直通车收益
 */
public class ProfitBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * amount and balance are kept as strings, not numbers, so any arithmetic needs parsing by the
     * caller; finish is a plain int defaulting to 0.
     */
    public static class ResultBean {
        private String amount;
        private String balance;
        private int finish;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }
    }
}
