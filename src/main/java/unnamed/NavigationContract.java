/*
 * Joins ScopedContract and KeyedContract, sharing ContractKey.INSTANCE as defaultInstance.
 */
package unnamed;

public interface NavigationContract extends ScopedContract, KeyedContract {
    ContractKey defaultInstance = ContractKey.INSTANCE;
}
