/*
 * Holds one named attribute value as either an int or a float, with a type code choosing how
 * toString prints it. The int and float constructors set the other value to a sentinel, and copy
 * duplicates all four fields.
 */
package app.markup;

import app.di.modules.NetworkClientFactory;

import strings.StringBuilderUtils;

import input.BuilderFactory;

public final class Attribute {
    public String name;
    public int intValue;
    public float floatValue;
    public int type;

    public Attribute() {
    }

    public Attribute(String name, int intValue) {
        // The int constructor tags type 902, so int attributes print as hex colors rather than
        // plain numbers.
        this.floatValue = Float.NaN;
        this.name = name;
        this.type = 902;
        this.intValue = intValue;
    }

    public Attribute(String name, float floatValue) {
        this.intValue = Integer.MIN_VALUE;
        this.name = name;
        this.type = 901;
        this.floatValue = floatValue;
    }

    /**
     * These sentinel assignments are overwritten right after, so the copy matches this instance
     * field for field.
     */
    public final Attribute copy() {
        Attribute attribute = new Attribute();
        attribute.intValue = Integer.MIN_VALUE;
        attribute.floatValue = Float.NaN;
        attribute.name = this.name;
        attribute.type = this.type;
        attribute.intValue = this.intValue;
        attribute.floatValue = this.floatValue;
        return attribute;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The setters leave type unchanged, so printing still follows the constructor's code.
     */
    public final void setFloatValue(float value) {
        this.floatValue = value;
    }

    public final void setIntValue(int value) {
        this.intValue = value;
    }

    @Override
    public final String toString() {
        String prefix = StringBuilderUtils.appendAndBuild(new StringBuilder(), this.name, ':');
        int i = this.type;
        if (i == 900) {
            return BuilderFactory.newBuilder(prefix).append(this.intValue).toString();
        } else if (i == 901) {
            return BuilderFactory.newBuilder(prefix).append(this.floatValue).toString();
        } else if (i == 902) {
            // Printed as an eight-digit hex color
            StringBuilder builder = BuilderFactory.newBuilder(prefix);
            // Padding and then keeping the last eight digits gives a fixed width: 255 yields
            // #000000ff, and -1 yields #ffffffff.
            String padded = "00000000" + Integer.toHexString(this.intValue);
            return builder.append("#" + padded.substring(padded.length() - 8)).toString();
        } else if (i != 903) {
            // Type 0, left by the no-argument constructor, also lands here.
            return NetworkClientFactory.concat(prefix, "????");
        } else {
            return NetworkClientFactory.concat(prefix, null);
        }
    }
}
