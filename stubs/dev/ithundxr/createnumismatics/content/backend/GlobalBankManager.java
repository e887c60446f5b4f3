// Stand-in for Numismatics' bank: accounts by id.
package dev.ithundxr.createnumismatics.content.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GlobalBankManager {
    public final Map<UUID, BankAccount> accounts = new HashMap<>();

    public BankAccount getAccount(UUID id) { return accounts.get(id); }
}
