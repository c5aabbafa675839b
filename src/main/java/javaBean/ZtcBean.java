/*
 * Through-train page reply, nested twice: ZtcBean.result is a ResultBeanX holding amount, balance
 * and finish, and that in turn holds its own result, a ResultBean with pid, tip, the price range
 * and paging numbers. Callers reach the inner data as getResult().getResult(), and either level
 * may be null. Int fields default to 0 when unset, so finish reads as the normal case if never
 * set.
 */
package javaBean;

/**
 * 直通车页面的数据
 */
public class ZtcBean {
    private ResultBeanX result;

    public ResultBeanX getResult() {
        return result;
    }

    public void setResult(ResultBeanX result) {
        this.result = result;
    }

    public static class ResultBeanX {
        private String amount;
        private String balance;
        /**
         * A plain int with no named constants; compare the raw values, and note that 1 and 2 share
         * a meaning.
         */
        private int finish; // 0 正常 1、2 次数用完 3 邀请奖励
        private ResultBean result;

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

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            private String pid;
            private String tip;
            /**
             * Both price bounds are strings; parse them before comparing, since as text "9.9"
             * sorts after "19.9".
             */
            private String start_price;
            private String end_price;
            private int sum;
            /**
             * Plain int; nothing here checks it against sum.
             */
            private int page;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getStart_price() {
                return start_price;
            }

            public void setStart_price(String start_price) {
                this.start_price = start_price;
            }

            public String getEnd_price() {
                return end_price;
            }

            public void setEnd_price(String end_price) {
                this.end_price = end_price;
            }

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }
        }
    }
}
