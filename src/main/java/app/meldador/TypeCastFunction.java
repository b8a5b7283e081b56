/*
 * Function that checks an object against a target class and returns it. castKind 0 returns it as
 * DigGeosenseFrame, and any other kind returns it as DigMeasurandMessage.
 */
package app.meldador;

import java.util.function.Function;

public final class TypeCastFunction implements Function {

    public final int castKind;
    public final Class targetClass;

    public TypeCastFunction(Class cls, int i) {
        this.castKind = i;
        this.targetClass = cls;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.castKind;
        Class cls = this.targetClass;
        // A non-DigFrame input, or one that is not an instance of targetClass, throws
        // ClassCastException. A null input passes through as null.
        Object cast = cls.cast((DigFrame) obj);
        switch (i) {
            case 0:
                return (DigGeosenseFrame) cast;
            default:
                return (DigMeasurandMessage) cast;
        }
    }
}
