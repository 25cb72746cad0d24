/*
 * Provides shared constants and factories for error placeholders: an error class, error types and
 * error scopes, built from an ErrorKind or ErrorScopeKind plus format parameters.
 * createErrorTypeOfKind first builds a type constructor for the kind.
 * createErrorTypeWithCustomConstructor then wraps that constructor in an ErrorType whose scope
 * comes from createErrorTypeForScope, keyed by the constructor's string form. isErrorType
 * recognises the shared error class, anything contained in an error class, and the ErrorModule
 * instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ErrorTypes {
   public static final ErrorTypes INSTANCE = new ErrorTypes();
   public static final ErrorModule ERROR_TYPE_CONSTRUCTOR = ErrorModule.INSTANCE;
   /**
    * The class name is the format string with "unknown class" substituted, passed through a
    * one-element argument array.
    */
   public static final ErrorClass ERROR_CLASS = new ErrorClass(NameFactory.create(String.format("<Error class: %s>",
         Arrays.copyOf(new Object[]{"unknown class"}, 1))));
   /**
    * Both constants are created with an empty varargs array, so no format parameters are supplied.
    */
   public static final ErrorType CYCLIC_SUPERTYPES_TYPE = createErrorTypeOfKind(ErrorKind.CYCLIC_SUPERTYPES);
   public static final ErrorType ERROR_PROPERTY_TYPE = createErrorTypeOfKind(ErrorKind.ERROR_PROPERTY_TYPE);
   public static final Set ERROR_TYPE_SET = SetFactory.setOf(new ErrorMember());

   public static final ErrorType createErrorTypeOfKind(ErrorKind kind, String
      ...formatParams) {
      // The format parameters are copied separately for the constructor and for the type, so
      // neither keeps the caller's varargs array.
      return createErrorTypeWithCustomConstructor(kind, CloudErrorMessage.INSTANCE,
            createErrorTypeConstructor(kind, (String[])Arrays.copyOf(formatParams, formatParams.length)), (String[])Arrays.copyOf(formatParams, formatParams.length));
   }

   /**
    * Returns true when type is an ErrorClass, has an ErrorClass container, or is the ErrorModule
    * instance. Null and every other value give false, and the labelled blocks only route control
    * to one of the two assignments.
    */
   public static final boolean isErrorType(Candidate type) {
      boolean result;
      decided: {
         matched: {
            if (type != null) {
               if (type instanceof ErrorClass) {
                  break matched;
               }

               if (type.getContainer() instanceof ErrorClass) {
                  break matched;
               }

               if (type == ERROR_TYPE_CONSTRUCTOR) {
                  break matched;
               }
            }

            result = false;
            break decided;
         }

         result = true;
      }

      return result;
   }

   public static final ErrorScope createErrorTypeForScope(ErrorScopeKind kind, String
      ...formatParams) {
      return createErrorType(kind, false, (String[])Arrays.copyOf(formatParams, formatParams.length));
   }

   public static ErrorTypeConstructor createErrorTypeConstructor(ErrorKind kind, String
      ...formatParams) {
      return new ErrorTypeConstructor(kind, (String[])Arrays.copyOf(formatParams, formatParams.length));
   }

   public static ErrorType createErrorTypeWithCustomConstructor(ErrorKind kind, List arguments,
                                                                TypeConstructorNode constructor, String
      ...formatParams) {
      return new ErrorType(constructor, createErrorTypeForScope(ErrorScopeKind.ERROR_TYPE_SCOPE, constructor.toString()), kind, arguments, false, (String[])Arrays.copyOf(formatParams, formatParams.length));
   }

   public static final ErrorScope createErrorType(ErrorScopeKind scope,
                                                  boolean preventRecursion, String
      ...arguments) {
      // preventRecursion true yields a ThrowingErrorScope and false a plain ErrorScope. The
      // arguments array is copied in both cases.
      return preventRecursion ? (ErrorScope)(new ThrowingErrorScope(scope, Arrays.copyOf(arguments, arguments.length))) : new ErrorScope(scope, Arrays.copyOf(arguments, arguments.length));
   }
}
