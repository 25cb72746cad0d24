/*
 * Fills a SchemaBuilder receiver with one fixed signature picked by kind, using name and label as
 * the type strings it passes. Each case casts the argument, passes it to E10.i under the name
 * $this$function, adds parameters and then a return, and returns C51.a; any kind outside 0 to 4
 * takes the default case.
 */
package unnamed;

public final class FunctionSchemaLambda extends FunctionBase implements GT {
    public final int kind;
    public final String name;
    public final String label;

    public FunctionSchemaLambda(int i, String str, String str2) {
        super(1);
        this.kind = i;
        this.name = str;
        this.label = str2;
    }

    // Each kind describes one signature: parameter types with their qualifiers, then the return type.
    @Override
    public final Object invoke(Object tooltipId) {
        int i = this.kind;
        String str = this.name;
        switch (i) {
            // Kind 0: name REQUIRED; label REQUIRED, REQUIRED, OPTIONAL, OPTIONAL; return name
            // OPTIONAL.
            case 0: {
                SchemaBuilder function = (SchemaBuilder) tooltipId;
                E10.i(function, "$this$function");
                SchemaNode at2 = SchemaNodes.REQUIRED;
                function.parameter(str, at2);
                function.parameter(this.label, at2, at2, SchemaNodes.OPTIONAL, SchemaNodes.OPTIONAL);
                function.returns(str, SchemaNodes.OPTIONAL);
                return C51.a;
            }
            // Kind 1 uses REQUIRED everywhere, with three qualifiers on label and REQUIRED on the
            // returned name.
            case 1: {
                SchemaBuilder function2 = (SchemaBuilder) tooltipId;
                E10.i(function2, "$this$function");
                SchemaNode at2 = SchemaNodes.REQUIRED;
                function2.parameter(str, at2);
                function2.parameter(this.label, at2, at2, at2);
                function2.returns(str, at2);
                return C51.a;
            }
            // Kind 2 matches kind 0 except that the third qualifier on label is STRICT instead of
            // OPTIONAL.
            case 2: {
                SchemaBuilder function3 = (SchemaBuilder) tooltipId;
                E10.i(function3, "$this$function");
                SchemaNode at3 = SchemaNodes.REQUIRED;
                function3.parameter(str, at3);
                function3.parameter(this.label, at3, at3, SchemaNodes.STRICT, SchemaNodes.OPTIONAL);
                function3.returns(str, SchemaNodes.OPTIONAL);
                return C51.a;
            }
            // Kind 3 adds name twice, first REQUIRED and then STRICT, before label with REQUIRED,
            // STRICT, STRICT, OPTIONAL.
            case 3: {
                SchemaBuilder function4 = (SchemaBuilder) tooltipId;
                E10.i(function4, "$this$function");
                function4.parameter(str, SchemaNodes.REQUIRED);
                SchemaNode at4 = SchemaNodes.STRICT;
                function4.parameter(str, at4);
                function4.parameter(this.label, SchemaNodes.REQUIRED, at4, at4, SchemaNodes.OPTIONAL);
                function4.returns(str, SchemaNodes.OPTIONAL);
                return C51.a;
            }
            // Kind 4 takes a single STRICT name and returns label as REQUIRED then STRICT.
            case 4: {
                SchemaBuilder function5 = (SchemaBuilder) tooltipId;
                E10.i(function5, "$this$function");
                SchemaNode at4 = SchemaNodes.STRICT;
                function5.parameter(str, at4);
                function5.returns(this.label, SchemaNodes.REQUIRED, at4);
                return C51.a;
            }
            // Any other kind, including negatives, takes an OPTIONAL name and returns label as
            // REQUIRED then STRICT, differing from kind 4 only in the parameter qualifier.
            default: {
                SchemaBuilder function6 = (SchemaBuilder) tooltipId;
                E10.i(function6, "$this$function");
                SchemaNode at4 = SchemaNodes.OPTIONAL;
                function6.parameter(str, at4);
                function6.returns(this.label, SchemaNodes.REQUIRED, SchemaNodes.STRICT);
                return C51.a;
            }
        }
    }
}
