/*
 * Describes the home header's appearance as a tree of small holders: each top-level field covers
 * one area, and each leaf holds a color_value string, an img string or both. Nothing is parsed or
 * defaulted here, so every level is null when its section is absent and a read such as
 * getCat().getBg().getImg() needs a null check at each of three steps. Several nested types share
 * a shape but are distinct classes and cannot be assigned to one another.
 */
package javaBean;

/**
 * 首页顶部的皮肤配置
 */
public class TopConfigInfo {
    /**
     * top_bg pairs a color with an image; which one is used when both are set is up to the caller.
     */
    private TopBgBean top_bg;
    private LogoBean logo;
    private SearchBgBean search_bg;
    private SearchBtBean search_bt;
    private SearchFontBean search_font;
    private PintuanLogoBean pintuan_logo;
    private CatBean cat;
    private ActiveBean active;
    /**
     * font, like the other eight fields, is null until its setter is called; nothing falls back to
     * a default color.
     */
    private FontBean font;

    /**
     * Each getter returns the stored object itself, so edits through it change this config.
     */
    public TopBgBean getTop_bg() {
        return top_bg;
    }

    public void setTop_bg(TopBgBean top_bg) {
        this.top_bg = top_bg;
    }

    public LogoBean getLogo() {
        return logo;
    }

    public void setLogo(LogoBean logo) {
        this.logo = logo;
    }

    public SearchBgBean getSearch_bg() {
        return search_bg;
    }

    public void setSearch_bg(SearchBgBean search_bg) {
        this.search_bg = search_bg;
    }

    public SearchBtBean getSearch_bt() {
        return search_bt;
    }

    public void setSearch_bt(SearchBtBean search_bt) {
        this.search_bt = search_bt;
    }

    public SearchFontBean getSearch_font() {
        return search_font;
    }

    public void setSearch_font(SearchFontBean search_font) {
        this.search_font = search_font;
    }

    public PintuanLogoBean getPintuan_logo() {
        return pintuan_logo;
    }

    public void setPintuan_logo(PintuanLogoBean pintuan_logo) {
        this.pintuan_logo = pintuan_logo;
    }

    public CatBean getCat() {
        return cat;
    }

    public void setCat(CatBean cat) {
        this.cat = cat;
    }

    public ActiveBean getActive() {
        return active;
    }

    public void setActive(ActiveBean active) {
        this.active = active;
    }

    public FontBean getFont() {
        return font;
    }

    public void setFont(FontBean font) {
        this.font = font;
    }

    /**
     * Same two fields as CatBean.BgBean and ActiveBean.BgBeanInfo, but a separate type, so a value
     * of one cannot stand in for another.
     */
    public static class TopBgBean {
        private String color_value;
        private String img;

        public String getColor_value() {
            return color_value;
        }

        public void setColor_value(String color_value) {
            this.color_value = color_value;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * LogoBean, SearchBgBean, SearchBtBean and PintuanLogoBean each hold one img string and
     * nothing else.
     */
    public static class LogoBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class SearchBgBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class SearchBtBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Holds only a color string for the search text; the format of color_value is not checked, so
     * whatever string arrives is handed on as is.
     */
    public static class SearchFontBean {
        private String color_value;

        public String getColor_value() {
            return color_value;
        }

        public void setColor_value(String color_value) {
            this.color_value = color_value;
        }
    }

    public static class PintuanLogoBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * FontBean is the outer font color; ActiveBean uses its own FontBeanInfo, so the two cannot be
     * swapped even though each has only color_value.
     */
    public static class FontBean {
        private String color_value;

        public String getColor_value() {
            return color_value;
        }

        public void setColor_value(String color_value) {
            this.color_value = color_value;
        }
    }

    /**
     * Groups the category strip settings: background, checked and unchecked text colors, the
     * checked underline color and the operate_cat_bt image.
     */
    public static class CatBean {
        private BgBean bg;
        private FontCheckedBean font_checked;
        private FontUncheckedBean font_unchecked;
        private UnderlineCheckedBean underline_checked;
        private OperateCatBtBean operate_cat_bt;

        public BgBean getBg() {
            return bg;
        }

        public void setBg(BgBean bg) {
            this.bg = bg;
        }

        public FontCheckedBean getFont_checked() {
            return font_checked;
        }

        public void setFont_checked(FontCheckedBean font_checked) {
            this.font_checked = font_checked;
        }

        public FontUncheckedBean getFont_unchecked() {
            return font_unchecked;
        }

        public void setFont_unchecked(FontUncheckedBean font_unchecked) {
            this.font_unchecked = font_unchecked;
        }

        public UnderlineCheckedBean getUnderline_checked() {
            return underline_checked;
        }

        public void setUnderline_checked(UnderlineCheckedBean underline_checked) {
            this.underline_checked = underline_checked;
        }

        public OperateCatBtBean getOperate_cat_bt() {
            return operate_cat_bt;
        }

        public void setOperate_cat_bt(OperateCatBtBean operate_cat_bt) {
            this.operate_cat_bt = operate_cat_bt;
        }

        /**
         * Inside CatBean the name BgBean means this nested class; TopConfigInfo.TopBgBean is a
         * different type with the same fields.
         */
        public static class BgBean {
            private String color_value;
            private String img;

            public String getColor_value() {
                return color_value;
            }

            public void setColor_value(String color_value) {
                this.color_value = color_value;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * FontCheckedBean, FontUncheckedBean and UnderlineCheckedBean each hold one color_value
         * string as separate classes.
         */
        public static class FontCheckedBean {
            private String color_value;

            public String getColor_value() {
                return color_value;
            }

            public void setColor_value(String color_value) {
                this.color_value = color_value;
            }
        }

        public static class FontUncheckedBean {
            private String color_value;

            public String getColor_value() {
                return color_value;
            }

            public void setColor_value(String color_value) {
                this.color_value = color_value;
            }
        }

        public static class UnderlineCheckedBean {
            private String color_value;

            public String getColor_value() {
                return color_value;
            }

            public void setColor_value(String color_value) {
                this.color_value = color_value;
            }
        }

        public static class OperateCatBtBean {
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }

    /**
     * Holds the active area's background and font through BgBeanInfo and FontBeanInfo; both
     * references start null.
     */
    public static class ActiveBean {
        private BgBeanInfo bg;
        private FontBeanInfo font;

        public BgBeanInfo getBg() {
            return bg;
        }

        public void setBg(BgBeanInfo bg) {
            this.bg = bg;
        }

        public FontBeanInfo getFont() {
            return font;
        }

        public void setFont(FontBeanInfo font) {
            this.font = font;
        }

        /**
         * Same color_value and img pair as TopBgBean, declared as its own type.
         */
        public static class BgBeanInfo {
            private String color_value;
            private String img;

            public String getColor_value() {
                return color_value;
            }

            public void setColor_value(String color_value) {
                this.color_value = color_value;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * One color_value string, null until set.
         */
        public static class FontBeanInfo {
            private String color_value;

            public String getColor_value() {
                return color_value;
            }

            public void setColor_value(String color_value) {
                this.color_value = color_value;
            }
        }
    }
}
