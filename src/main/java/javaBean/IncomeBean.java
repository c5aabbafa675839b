/*
 * Models the income and withdrawal record response. The outer class only wraps ResultBeanX, which
 * holds the paging counts, money figures as strings, a bound-account OathBean, and the page's
 * records as ResultBean entries. Because both levels use the name result, the records are reached
 * as getResult().getResult(), and either step may be null.
 */
package javaBean;

import java.util.List;

/**
 * 收益、提现记录
 */
public class IncomeBean {
    private ResultBeanX result;

    public ResultBeanX getResult() {
        return result;
    }

    public void setResult(ResultBeanX result) {
        this.result = result;
    }

    /**
     * Named ResultBeanX so it does not clash with the nested ResultBean it contains.
     */
    public static class ResultBeanX {
        /**
         * all_page and total default to 0, so a response without them reads as zero pages.
         */
        private int all_page;
        private int total;
        /**
         * balance, income, amount and min_amount are strings, so any comparison with min_amount
         * needs parsing first; for example, "10.00" must become a number before it can be compared
         * with an amount.
         */
        private String balance;
        private String income;
        private String amount;
        private String min_amount;
        /**
         * Carries the account's nick, openid and img, and stays null when the response omits it.
         */
        private OathBean oath;
        private List<ResultBean> result;

        public int getAll_page() {
            return all_page;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMin_amount() {
            return min_amount;
        }

        public void setMin_amount(String min_amount) {
            this.min_amount = min_amount;
        }

        public OathBean getOath() {
            return oath;
        }

        public void setOath(OathBean oath) {
            this.oath = oath;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class OathBean {
            private String nick;
            private String openid;
            private String img;

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * One record line: an amount, the creation time as text, the status as text, and bgcolor,
         * a colour string sent with the row.
         */
        public static class ResultBean {
            private String amount;
            private String created_at;
            private String status;
            private String bgcolor;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }
        }
    }
}
