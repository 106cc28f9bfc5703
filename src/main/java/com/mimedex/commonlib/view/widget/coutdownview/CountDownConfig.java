/*
 * Holds countdown view settings as boxed values, where null means "not set". Callers chain setters
 * on a CountDownConfigBuilder, optionally attach a CountDownUnitStyle, then call build(). build()
 * sanitizes the values in place and wraps the builder in a CountDownConfig. The config keeps a
 * reference to that builder rather than copying it, so every getter reads the builder's current
 * fields. DisplayMode supplies the inclusive bounds that sanitizing enforces on the display mode.
 */
package com.mimedex.commonlib.view.widget.coutdownview;

/**
 * 倒计时属性设置
 */
public class CountDownConfig {

    /**
     * The builder itself, not a copy: setter calls made on it after build() show up through this
     * config's getters.
     */
    private CountDownConfigBuilder config; //倒计时拓展属性和样式

    /**
     * Private, so instances come only from build(), which means sanitize() has already run on
     * these values.
     */
    private CountDownConfig(CountDownConfigBuilder config) {
        this.config = config;
    }

    /**
     * Null when never set, or when a zero or negative radius was cleared by sanitize().
     */
    public Float getCornerRadius() {
        return config.cornerRadius;
    }

    public Integer getRingColor() {
        return config.ringColor;
    }

    public Boolean getRingVisible() {
        return config.ringVisible;
    }

    /**
     * Null when unset or when a non-positive width was cleared during build().
     */
    public Float getStrokeWidth() {
        return config.strokeWidth;
    }

    public Integer getStrokeColor() {
        return config.strokeColor;
    }

    /**
     * Boxed, so an unset value returns null rather than false; callers must treat null as their
     * own default.
     */
    public Boolean getAutoStart() {
        return config.autoStart;
    }

    public String getDayUnit() {
        return config.dayUnit;
    }

    public String getHourUnit() {
        return config.hourUnit;
    }

    public String getMinuteUnit() {
        return config.minuteUnit;
    }

    public String getSecondUnit() {
        return config.secondUnit;
    }

    public String getMillisUnit() {
        return config.millisUnit;
    }

    public String getSeparator() {
        return config.separator;
    }

    /**
     * Null when unset or when outside DisplayMode.MODE_FIRST..MODE_THIRD, for example 5 becomes
     * null while 1 is kept.
     */
    public Integer getDisplayMode() {
        return config.displayMode;
    }

    public Float getTextSize() {
        return config.textSize;
    }

    public Float getUnitSize() {
        return config.unitSize;
    }

    public Float getSpacing() {
        return config.spacing;
    }

    public Float getMarginStart() {
        return config.marginStart;
    }

    public Float getMarginEnd() {
        return config.marginEnd;
    }

    public Float getPaddingStart() {
        return config.paddingStart;
    }

    public Float getPaddingEnd() {
        return config.paddingEnd;
    }

    public Float getMarginTop() {
        return config.marginTop;
    }

    public Float getMarginBottom() {
        return config.marginBottom;
    }

    public Float getPaddingTop() {
        return config.paddingTop;
    }

    public Boolean getShowDays() {
        return config.showDays;
    }

    public Boolean getShowHours() {
        return config.showHours;
    }

    public Boolean getShowMinutes() {
        return config.showMinutes;
    }

    public Boolean getShowSeconds() {
        return config.showSeconds;
    }

    public Boolean getShowMillis() {
        return config.showMillis;
    }

    /**
     * Null when no style was attached or the attached style had no setter called; otherwise the
     * sanitized style object.
     */
    public CountDownUnitStyle getUnitStyle() {
        return config.unitStyle;
    }

    /**
     * Most setters take primitives, so their fields can only go from null to a value.
     */
    public static class CountDownConfigBuilder { //倒计时拓展属性和样式，使用建造者模式和链式调用
        private Float cornerRadius; //圆角
        private Integer ringColor;
        private Boolean ringVisible; //圆环是否可见
        private Float strokeWidth; //笔画宽度
        private Integer strokeColor; //笔画颜色
        private Boolean autoStart; //自动倒计时开始

        private Integer displayMode; //显示模式
        private Boolean showDays; //显示天数
        private Boolean showHours; //显示数小时
        private Boolean showMinutes; //显示分钟
        private Boolean showSeconds; //显示秒
        private Boolean showMillis; //显示毫秒

        /**
         * Stored by reference, so sanitize() edits the caller's CountDownUnitStyle object
         * directly.
         */
        private CountDownUnitStyle unitStyle; //倒计时单元样式

        private String dayUnit; //天文本
        private String hourUnit; //小时文本
        private String minuteUnit; //分钟的文本
        private String secondUnit; //秒文
        private String millisUnit; //毫秒文本
        private String separator; //分离器文本

        private Float textSize; //时间字体大小
        private Float unitSize; //时间显示单位字体大小
        private Float spacing; //两个字符间的间隔

        private Float marginTop;
        private Float marginBottom;
        private Float marginStart;
        private Float marginEnd;
        private Float paddingStart;
        private Float paddingEnd;
        private Float paddingTop;

        public CountDownConfigBuilder setCornerRadius(float cornerRadius) {

            this.cornerRadius = cornerRadius;
            return this;
        }

        public CountDownConfigBuilder setRingColor(int ringColor) {

            this.ringColor = ringColor;
            return this;
        }

        public CountDownConfigBuilder setRingVisible(boolean ringVisible) {

            this.ringVisible = ringVisible;
            return this;
        }

        public CountDownConfigBuilder setStrokeWidth(float strokeWidth) {

            this.strokeWidth = strokeWidth;
            return this;
        }

        public CountDownConfigBuilder setStrokeColor(int strokeColor) {

            this.strokeColor = strokeColor;
            return this;
        }

        public CountDownConfigBuilder setAutoStart(boolean autoStart) {

            this.autoStart = autoStart;
            return this;
        }

        public CountDownConfigBuilder setDayUnit(String dayUnit) {

            this.dayUnit = dayUnit;
            return this;
        }

        public CountDownConfigBuilder setHourUnit(String hourUnit) {

            this.hourUnit = hourUnit;
            return this;
        }

        public CountDownConfigBuilder setMinuteUnit(String minuteUnit) {

            this.minuteUnit = minuteUnit;
            return this;
        }

        public CountDownConfigBuilder setSecondUnit(String secondUnit) {

            this.secondUnit = secondUnit;
            return this;
        }

        public CountDownConfigBuilder setMillisUnit(String millisUnit) {

            this.millisUnit = millisUnit;
            return this;
        }

        public CountDownConfigBuilder setSeparator(String separator) {

            this.separator = separator;
            return this;
        }

        public CountDownConfigBuilder setTextSize(float textSize) {

            this.textSize = textSize;
            return this;
        }

        public CountDownConfigBuilder setUnitSize(float unitSize) {

            this.unitSize = unitSize;
            return this;
        }

        public CountDownConfigBuilder setSpacing(float spacing) {

            this.spacing = spacing;
            return this;
        }

        public CountDownConfigBuilder setMarginStart(float marginStart) {

            this.marginStart = marginStart;
            return this;
        }

        public CountDownConfigBuilder setMarginEnd(float marginEnd) {

            this.marginEnd = marginEnd;
            return this;
        }

        public CountDownConfigBuilder setPaddingStart(float paddingStart) {

            this.paddingStart = paddingStart;
            return this;
        }

        public CountDownConfigBuilder setPaddingEnd(float paddingEnd) {

            this.paddingEnd = paddingEnd;
            return this;
        }

        public CountDownConfigBuilder setMarginTop(float marginTop) {

            this.marginTop = marginTop;
            return this;
        }

        public CountDownConfigBuilder setMarginBottom(float marginBottom) {

            this.marginBottom = marginBottom;
            return this;
        }

        public CountDownConfigBuilder setPaddingTop(float paddingTop) {

            this.paddingTop = paddingTop;
            return this;
        }

        public CountDownConfigBuilder setDisplayMode(int displayMode) {

            this.displayMode = displayMode;
            return this;
        }

        /**
         * Takes a boxed Boolean, so passing null puts the flag back to unset, unlike the
         * primitive-argument setters.
         */
        public CountDownConfigBuilder setShowDays(Boolean showDays) {

            this.showDays = showDays;
            return this;
        }

        public CountDownConfigBuilder setShowHours(Boolean showHours) {

            this.showHours = showHours;
            return this;
        }

        public CountDownConfigBuilder setShowMinutes(Boolean showMinutes) {

            this.showMinutes = showMinutes;
            return this;
        }

        public CountDownConfigBuilder setShowSeconds(Boolean showSeconds) {

            this.showSeconds = showSeconds;
            return this;
        }

        public CountDownConfigBuilder setShowMillis(Boolean showMillis) {

            this.showMillis = showMillis;
            return this;
        }

        public CountDownConfigBuilder setUnitStyle(CountDownUnitStyle unitStyle) {

            this.unitStyle = unitStyle;
            return this;
        }

        /**
         * Runs once per build() and rewrites this builder's own fields, so a second build() sees
         * the already-sanitized values.
         */
        private void sanitize() { //检查配置，如果有不合理设置，则将该设置改为null
            // For example, a radius of 0f or -2f becomes null, so getCornerRadius() reports it as
            // unset instead of drawing a degenerate corner.
            if (cornerRadius != null && cornerRadius <= 0) {
                cornerRadius = null;
            }
            if (strokeWidth != null && strokeWidth <= 0) {
                strokeWidth = null;
            }

            // A style whose setters were never called still has changed == false and is dropped
            // entirely.
            if (null != unitStyle && !unitStyle.changed) {
                unitStyle = null;
            }

            if (null != unitStyle) {

                // Gravity and alpha survive only when bold is TRUE; with bold null or false they
                // are cleared even if the caller set them.
                Boolean bold = unitStyle.getBold();
                if (bold == null || !bold) {
                    unitStyle.setGravity(null);
                    unitStyle.setAlpha(null);
                }

                // The shadow settings (colour, radius, dx) are kept only when underline is TRUE;
                // shadowRadius and the rest are nulled otherwise.
                Boolean underline = unitStyle.getUnderline();
                if (underline == null || !underline) {
                    unitStyle.setShadowColor(null);
                    unitStyle.setShadowRadius(null);
                    unitStyle.setShadowDx(null);
                }

                // A non-positive unit text size is cleared, mirroring the cornerRadius and
                // strokeWidth checks above.
                if (null != unitStyle.getTextSize() && unitStyle.getTextSize() <= 0) {
                    unitStyle.setTextSize(null);
                }

            }

            // The range check is inclusive on both ends: 0, 1 and 2 pass, and anything else
            // becomes null.
            if (null != displayMode && (displayMode < DisplayMode.MODE_FIRST || displayMode > DisplayMode.MODE_THIRD)) {
                displayMode = null;
            }
        }

        /**
         * Each call returns a new CountDownConfig, but all of them wrap this same builder.
         */
        public CountDownConfig build() {

            sanitize();

            return new CountDownConfig(this);
        }
    }

    /**
     * Every setter sets changed to true, even when passed null, so setTextColor(null) alone is
     * enough to keep the style through sanitize().
     */
    public static class CountDownUnitStyle {
        private Integer textColor;
        private Float textSize;
        private Float textSpacing;
        private Boolean bold;
        private Integer gravity;
        private Float alpha;
        private Boolean underline;
        private Integer shadowColor;
        private Float shadowRadius;
        private Float shadowDx;

        /**
         * Only ever set to true; sanitize() reads it to decide whether the style is worth keeping.
         */
        private boolean changed = false; //设置了的为true，未设置的为false

        public CountDownUnitStyle setTextColor(Integer textColor) {

            changed = true;
            this.textColor = textColor;
            return this;
        }

        public CountDownUnitStyle setTextSize(Float textSize) {

            changed = true;
            this.textSize = textSize;
            return this;
        }

        public CountDownUnitStyle setTextSpacing(Float textSpacing) {

            changed = true;
            this.textSpacing = textSpacing;
            return this;
        }

        public CountDownUnitStyle setBold(Boolean bold) {

            changed = true;
            this.bold = bold;
            return this;
        }

        public CountDownUnitStyle setAlpha(Float alpha) {
            changed = true;
            this.alpha = alpha;
            return this;
        }

        public CountDownUnitStyle setGravity(Integer gravity) {
            changed = true;
            this.gravity = gravity;
            return this;
        }

        public CountDownUnitStyle setUnderline(Boolean underline) {
            changed = true;
            this.underline = underline;
            return this;
        }

        public CountDownUnitStyle setShadowDx(Float shadowDx) {
            changed = true;
            this.shadowDx = shadowDx;
            return this;
        }

        public CountDownUnitStyle setShadowColor(Integer shadowColor) {
            changed = true;
            this.shadowColor = shadowColor;
            return this;
        }

        public CountDownUnitStyle setShadowRadius(Float shadowRadius) {
            changed = true;
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Integer getTextColor() {
            return textColor;
        }

        public Integer getGravity() {
            return gravity;
        }

        public Float getAlpha() {
            return alpha;
        }

        public Boolean getBold() {
            return bold;
        }

        public Float getTextSpacing() {
            return textSpacing;
        }

        public Float getTextSize() {
            return textSize;
        }

        public Boolean getUnderline() {
            return underline;
        }

        public Integer getShadowColor() {
            return shadowColor;
        }

        public Float getShadowDx() {
            return shadowDx;
        }

        public Float getShadowRadius() {
            return shadowRadius;
        }

    }

    /**
     * The first and last constants bound the range accepted by sanitize().
     */
    public static class DisplayMode {
        public static final int MODE_FIRST = 0; //第一模式
        public static final int MODE_SECOND = 1; //第二模式
        public static final int MODE_THIRD = 2; //第三模式
    }
}
