/*
 * Picks a new melee combat option once every skill the current option trains has reached level 99.
 * It first checks the config switch, that the weapon style is melee and that a current option
 * exists. It then scans attack, strength and defence for skills still below 99 and selects the
 * first option that trains one of them. run returns true only after selecting, and false on every
 * early exit, because constants[0] is zero and constants[3] is one.
 */
package fenvera.tasks;

import com.openosrs.client.util.WeaponStyle;

import gg.normetro.api.combat.CombatOption;
import gg.normetro.api.combat.CombatOptions;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;

/**
 * Priority is set to the largest int value.
 */
@TaskDesc(
	name = "Switching style",
	priority = Integer.MAX_VALUE
)
public class SwitchAttackStyleTask extends Task {
    private static boolean isNull(Object object){
        return object == null;
    }

    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public SwitchAttackStyleTask(SquireFenveRa fenveRa, SquireFenveRaConfig config, Client client){
        this.fenveRa = fenveRa;
        this.config = config;
        this.client = client;
    }

    // Integer constants: 0, 99 (max level), 3, 1, 2
    private static int[] constants = new int[5];

    static {
        switchAttackStyleTaskConstants();
    }

    private static void switchAttackStyleTaskConstants() {
        constants[0] = (0x97 ^ 0xA8) & ~(0x25 ^ 0x1A);
        constants[1] = 0xF9 ^ 0x99 ^ "   ".length();
        constants[2] = "   ".length();
        constants[3] = " ".length();
        constants[4] = "  ".length();
    }

    @Override
    public boolean run() {
        if (isZero(this.config.switchAttackStyle() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (isNotSame(Combat.getCurrentWeaponStyle(), WeaponStyle.MELEE)) {
            return constants[0] != 0;
        }
        CombatOption current = CombatOptions.getCurrent();
        if (isNull(current)) {
            return constants[0] != 0;
        }
        // If any skill the current option gives experience to is under 99, training continues
        // unchanged. For example, with attack at 99 and strength at 98 on a shared option, nothing
        // is switched.
        final Skill[] combatXp = current.getCombatXP();
        final int length = combatXp.length;
        int i = constants[0];
        while (isLessThan(i, length)) {
            if (isLessThan(Skills.getLevel(combatXp[i]), constants[1])) {
                return constants[0] != 0;
            }
            " ".length();
            ++i;
        }
        // Starts empty so that the emptiness check below returns false when no listed skill is
        // below 99 or none has a matching option.
        List<CombatOption> bestOption = new ArrayList<CombatOption>();
        final Skill[] skills = new Skill[constants[2]];
        skills[constants[0]] = Skill.ATTACK;
        skills[constants[3]] = Skill.STRENGTH;
        skills[constants[4]] = Skill.DEFENCE;
        final int length2 = skills.length;
        int j = constants[0];
        // Each qualifying skill overwrites bestOption, so the last one in attack, strength,
        // defence order wins. With attack 99, strength 80 and defence 70, the defence options are
        // used.
        while (isLessThan(j, length2)) {
            final Skill skill = skills[j];
            if (isLessThan(Skills.getLevel(skill), constants[1])) {
                final Skill[] skillToTrain = new Skill[constants[3]];
                skillToTrain[constants[0]] = skill;
                final List<CombatOption> byCombatXP = CombatOptions.getByCombatXP(skillToTrain);
                // An empty result keeps whatever list an earlier skill supplied.
                if (isNonZero(byCombatXP.isEmpty() ? 1 : 0)) {
                    "".length();
                    if ("  ".length() == -" ".length()) {
                        return ((0xEE ^ 0xB6) & ~(0xE9 ^ 0xB1)) != 0x0;
                    }
                } else {
                    bestOption = byCombatXP;
                }
            }
            " ".length();
            ++j;
        }
        if (isNonZero(bestOption.isEmpty() ? 1 : 0)) {
            return constants[0] != 0;
        }
        // Only the first option of the chosen list is selected.
        bestOption.get(constants[0]).select();
        "".length();
        return constants[3] != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotSame(Object o, Object o2) {
        return o != o2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }
}
