/*
 * Builds the lookup table that turns a console command word into the numeric id that ClientStrap
 * switches on and Checker validates. init must be called before any lookup, because the
 * constructor leaves the map empty.
 */
package test;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CommandLine {
    private Map<String, Integer> commands;

    public CommandLine() {
        commands = new HashMap<>();
    }

    public void init() {
        initCommand();
        initOptions();
    }


    public void initCommand() {
        // Keys are case-sensitive: "changepass" or "Help" finds nothing and is reported as
        // unsupported.
        commands.put("help", 0);
        commands.put("login", 1);
        commands.put("register",2);
        commands.put("logout",3);
        commands.put("upper",4);
        commands.put("confirm",5);
        commands.put("pqscore",6);
        commands.put("bets",7);
        commands.put("changePass",8);
        commands.put("allCard",9);
        commands.put("addRobot",10);
        commands.put("bindCard",11);
        commands.put("allRobot",12);
    }

    public void initOptions() {
    }
}
