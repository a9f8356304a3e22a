/*
 * Turns the "name" string of a JSON object into typed commands. parseCommands splits it on
 * semicolons, classifies each piece by prefix through getCommandType, drops pieces that match
 * nothing and extracts the quoted arguments from the parentheses. runTidCommand forwards the
 * second and third arguments of one command to EventTracker when its first is "tid".
 */
package script.command;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import app.login.OneKeyLoginHelper;
import rules.RuleTypes;
import tracking.EventTracker;

/**
 * A command parsed from the ";"-separated "name" field of a JSON object.
 */
public final class ScriptCommand {

    public int type;// matched by the command's prefix

    public String[] args;// quoted values inside the parentheses, null if there are none

    public static ArrayList<ScriptCommand> parseCommands(JSONObject cardData) {
        ArrayList<ScriptCommand> list = new ArrayList<>();
        if (cardData == null) {
            return list;
        }
        String script = cardData.optString("name", "");
        String commandSpliter = ";";
        // A null or empty string skips parsing. split drops trailing empty pieces but keeps inner
        // ones, so "a;;b" yields three pieces, the middle one empty.
        String[] commandLines = !TextUtils.isEmpty(script) ? script.split(commandSpliter) : null;
        if (commandLines == null) {
            return list;
        }
        for (int index = 0; index < commandLines.length; index++) {
            String commandLine = commandLines[index];
            int type = TextUtils.isEmpty(commandLine) ? 1 : getCommandType(commandLine);
            // lines of type 1 are skipped
            if(type !=1) {
                String str = commandLines[index];
                ScriptCommand command = new ScriptCommand();
                command.type = type;
                ArrayList<String> arguments = new ArrayList<>();
                int begin = str.indexOf('(');
                int end = str.lastIndexOf(')');
                String argstr = null;
                // Uses the first '(' and the last ')' and needs them in that order. A line with no
                // such pair leaves args null.
                if (begin != -1 && end != -1 && end > begin) {
                    argstr = str.substring(begin + 1, end);
                }
                if (argstr != null) {
                    String split = "' *, *'";
                    // The separator removes the quotes around each comma, and -1 keeps empty
                    // pieces. For ('tid', 'k', 'v') the pieces are 'tid, k and v', which become
                    // tid, k and v once quotes are stripped. Empty parentheses give one empty
                    // argument.
                    for (String arg : argstr.split(split, -1)) {
                        arguments.add(arg.trim().replaceAll("'", "").replaceAll("\"", ""));
                    }
                    command.args = arguments.toArray(new String[0]);
                }
                list.add(command);
            }
        }
        return list;
    }

    // returns 1 when no known prefix matches
    private static int getCommandType(String commandLine) {
        if (!TextUtils.isEmpty(commandLine)) {
            // Candidates are tried in the order returned, so when one prefix begins another, the
            // earlier one wins.
            int[] types = RuleTypes.values(6);
            for (int candidate : types) {
                if (commandLine.startsWith(CommandType.prefix(candidate))) {
                    return candidate;
                }
            }
        }
        return 1;
    }

    public static void runTidCommand(ScriptCommand cmd) {
        // Needs non-null args holding exactly three values: "tid" first, then the two values
        // passed to record.
        if (cmd.args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", cmd.args[0])) {
            EventTracker tracker = EventTracker.getInstance(OneKeyLoginHelper.getInstance().context);
            if (!(TextUtils.isEmpty(cmd.args[1]) || TextUtils.isEmpty(cmd.args[2]))) {
                tracker.record(cmd.args[1], cmd.args[2]);
            }
        }
    }
}
