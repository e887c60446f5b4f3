// Stand-in for Numismatics' bank account, with the one-argument deduct of older releases.
package dev.ithundxr.createnumismatics.content.backend;

public class BankAccount {
    private int balance;

    public int getBalance() { return balance; }
    public void deposit(int amount) { balance += amount; }

    // Refuses, and takes nothing, when the balance is short.
    public boolean deduct(int amount) {
        if (amount > balance) return false;
        balance -= amount;
        return true;
    }
}
